/*
 * Models a post search result as a list of ContentBean entries, each carrying the post text,
 * praise counts, attached pictures and the author as nested beans. The list getters never return
 * null: when the field is unset they hand back a fresh empty ArrayList, so callers can iterate
 * straight away. Nested objects such as the user have no such default and stay null until set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchPostBean {
    private List<ContentBean> content;

    /**
     * The empty list returned for a null field is not stored, so items added to it are lost: with
     * content unset, getContent().add(x) followed by getContent().size() still gives 0; call
     * setContent with a real list first.
     */
    public List<ContentBean> getContent() { return content == null ? new ArrayList<>() : content; }
    public void setContent(List<ContentBean> content) { this.content = content; }

    public static class ContentBean {
        private String content;
        private int id;
        /**
         * praise and praise_num are separate ints, and nothing here links them, so changing one
         * does not update the other.
         */
        private int praise;
        private int praise_num;
        private List<ResourcesBean> resources;
        private String title;
        private UserBean user;

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getPraise() { return praise; }
        public void setPraise(int praise) { this.praise = praise; }
        public int getPraise_num() { return praise_num; }
        public void setPraise_num(int praise_num) { this.praise_num = praise_num; }
        public List<ResourcesBean> getResources() { return resources == null ? new ArrayList<>() : resources; }
        public void setResources(List<ResourcesBean> resources) { this.resources = resources; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public UserBean getUser() { return user; }
        public void setUser(UserBean user) { this.user = user; }

        public static class ResourcesBean {
            private int height;
            private String src;
            private int width;

            public int getHeight() { return height; }
            public void setHeight(int height) { this.height = height; }
            public String getSrc() { return src; }
            public void setSrc(String src) { this.src = src; }
            public int getWidth() { return width; }
            public void setWidth(int width) { this.width = width; }
        }

        /**
         * Author data is kept inline on each post; member_auth is a raw int and auth_image a
         * separate string, and neither is derived from the other.
         */
        public static class UserBean {
            private String auth_image;
            private int member_auth;
            private String member_avatar;
            private String member_nickname;

            public String getAuth_image() { return auth_image; }
            public void setAuth_image(String auth_image) { this.auth_image = auth_image; }
            public int getMember_auth() { return member_auth; }
            public void setMember_auth(int member_auth) { this.member_auth = member_auth; }
            public String getMember_avatar() { return member_avatar; }
            public void setMember_avatar(String member_avatar) { this.member_avatar = member_avatar; }
            public String getMember_nickname() { return member_nickname; }
            public void setMember_nickname(String member_nickname) { this.member_nickname = member_nickname; }
        }
    }
}
