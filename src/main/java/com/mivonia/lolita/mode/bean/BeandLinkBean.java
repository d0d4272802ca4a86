/*
 * Holds a link entry: a type, the link, a logo, a nickname, a pv value and an optional
 * UserInfoBean with its own avatar and nickname. All of these values are strings, pv included, so
 * no number parsing happens here.
 */
package com.mivonia.lolita.mode.bean;

public class BeandLinkBean {
    private String type;
    private String link;
    private String logo;
    private String nickname;
    /**
     * Because pv is a String, a preformatted or non-numeric value passes through unchanged. Code
     * that needs a number must parse it and handle failures.
     */
    private String pv;
    /**
     * user_info may be null. Its member_nickname is separate from the outer nickname, and nothing
     * here picks one over the other.
     */
    private UserInfoBean user_info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class UserInfoBean {
        private String member_avatar;
        private String member_nickname;

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }
    }
}
