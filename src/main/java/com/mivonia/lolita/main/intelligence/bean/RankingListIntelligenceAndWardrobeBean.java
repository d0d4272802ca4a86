/*
 * Holds a ranking list: two icon strings for the whole list (icon and top3_icon) and a list of
 * member entries. Each entry has a nickname, avatar, signature, an int member_auth with an
 * auth_image, and a top_num. The beans only store values. Nothing sorts or numbers the entries, so
 * list order is whatever the setter was given.
 */
package com.mivonia.lolita.main.intelligence.bean;

import java.util.List;

public class RankingListIntelligenceAndWardrobeBean {
    private String icon;
    private String top3_icon;
    private List<RankingListIntelligenceAndWardrobeItemBean> list;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTop3_icon() {
        return top3_icon;
    }

    public void setTop3_icon(String top3_icon) {
        this.top3_icon = top3_icon;
    }

    /**
     * Unlike the null-safe list getter in MainIntelligenceSkirtResultBean, this returns list
     * as-is. It is null until setList is called, so callers must check before iterating.
     */
    public List<RankingListIntelligenceAndWardrobeItemBean> getList() {
        return list;
    }

    public void setList(List<RankingListIntelligenceAndWardrobeItemBean> list) {
        this.list = list;
    }

    public static class RankingListIntelligenceAndWardrobeItemBean {
        private String member_nickname;
        private String member_avatar;
        private String member_signature;
        private int member_auth;
        private String auth_image;
        /**
         * top_num is stored as given. Nothing here checks that it matches the entry's position in
         * list or that values are unique.
         */
        private int top_num;

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_signature() {
            return member_signature;
        }

        public void setMember_signature(String member_signature) {
            this.member_signature = member_signature;
        }

        public int getMember_auth() {
            return member_auth;
        }

        public void setMember_auth(int member_auth) {
            this.member_auth = member_auth;
        }

        public String getAuth_image() {
            return auth_image;
        }

        public void setAuth_image(String auth_image) {
            this.auth_image = auth_image;
        }

        public int getTop_num() {
            return top_num;
        }

        public void setTop_num(int top_num) {
            this.top_num = top_num;
        }
    }
}
