/*
 * Holds one log entry: its text, its date as an unparsed string, and the UserBean who wrote it.
 * The fields are read and written only through the plain getters and setters.
 */
package com.mivonia.lolita.mode.bean;

import java.io.Serializable;

/** One entry of a dress's activity log; Serializable because SkirtDetailBean holds a list of it. */
public class SkirtDetailUserBean implements Serializable {
    private String content;
    private String date;
    /**
     * user is null when the entry arrives without a user object, so check it before calling its
     * getters.
     */
    private UserBean user;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public UserBean getUser() { return user; }
    public void setUser(UserBean user) { this.user = user; }

    /**
     * UserBean must be Serializable as well, because Java serialization walks the user field; a
     * non-Serializable nested type would make writing the enclosing entry fail with
     * NotSerializableException.
     */
    public static class UserBean implements Serializable {
        private String member_avatar;
        private String member_nickname;

        public String getMember_avatar() { return member_avatar; }
        public void setMember_avatar(String member_avatar) { this.member_avatar = member_avatar; }
        public String getMember_nickname() { return member_nickname; }
        public void setMember_nickname(String member_nickname) { this.member_nickname = member_nickname; }
    }
}
