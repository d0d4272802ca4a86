/*
 * Models a page of notifications as a list of ListBean entries. Each entry has its text, a
 * creation time, an ext JSON string, a nested InfoBean for the body and a nested UserBean for the
 * sender. The nested types are plain holders filled field by field. Nothing here parses ext or
 * acts on target, so the rules in the field comments are kept by the code that reads these values.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/** One page of notifications (/loapi/notify/listNew). */
public class MessageNewBean {
    private List<ListBean> list;

    /**
     * When list is null, callers get a fresh empty ArrayList that the bean does not keep, so
     * adding to it changes nothing here. Calling setList(null) brings that case back.
     */
    public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ListBean> list) { this.list = list; }

    /**
     * One notification entry, in which target selects what target_id refers to.
     */
    public static class ListBean {
        private String content;
        private String created_at;
        /** JSON text read as MessageExtBean when target is 2. */
        private String ext;
        private InfoBean info;
        /**
         * An int flag rather than a boolean, so it reads 0 when the data leaves it out.
         */
        private int is_admin;
        private int target;
        /**
         * Callers cast it to int, except for orders (target 8), where it becomes the order number
         * string.
         */
        private long target_id;
        private UserBean user;

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getCreated_at() { return created_at; }
        public void setCreated_at(String created_at) { this.created_at = created_at; }
        public String getExt() { return ext; }
        public void setExt(String ext) { this.ext = ext; }
        public InfoBean getInfo() { return info; }
        public void setInfo(InfoBean info) { this.info = info; }
        public int getIs_admin() { return is_admin; }
        public void setIs_admin(int is_admin) { this.is_admin = is_admin; }
        public int getTarget() { return target; }
        public void setTarget(int target) { this.target = target; }
        /**
         * Returned as the full long. A cast to int keeps only the low 32 bits, so 4294967297L
         * becomes 1.
         */
        public long getTarget_id() { return target_id; }
        public void setTarget_id(long target_id) { this.target_id = target_id; }
        public UserBean getUser() { return user; }
        public void setUser(UserBean user) { this.user = user; }

        /**
         * Body of the notification, where type decides how content is to be read.
         */
        public static class InfoBean {
            /** Text when type is 1, an image url when type is 2. */
            private String content;
            private int type;

            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
        }

        /**
         * Sender details shown with a notification: avatar, nickname, frame and auth image
         * strings, and an int member_auth that reads 0 when missing.
         */
        public static class UserBean {
            private String auth_image;
            private String frame_image;
            private int member_auth;
            private String member_avatar;
            private String member_nickname;

            public String getAuth_image() { return auth_image; }
            public void setAuth_image(String auth_image) { this.auth_image = auth_image; }
            public String getFrame_image() { return frame_image; }
            public void setFrame_image(String frame_image) { this.frame_image = frame_image; }
            public int getMember_auth() { return member_auth; }
            public void setMember_auth(int member_auth) { this.member_auth = member_auth; }
            public String getMember_avatar() { return member_avatar; }
            public void setMember_avatar(String member_avatar) { this.member_avatar = member_avatar; }
            public String getMember_nickname() { return member_nickname; }
            public void setMember_nickname(String member_nickname) { this.member_nickname = member_nickname; }
        }
    }
}
