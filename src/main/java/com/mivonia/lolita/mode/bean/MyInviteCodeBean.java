/*
 * Holds an invite code with its share message and url, a msg string, two counts (allnum and
 * usenum), and a nested UserBean with an avatar and a nickname. Every getter returns the stored
 * value unchanged.
 */
package com.mivonia.lolita.mode.bean;

public class MyInviteCodeBean {
    /**
     * Both counts are ints that read 0 when absent. The bean does not relate allnum to usenum or
     * check one against the other.
     */
    private int allnum;
    private String code;
    private String msg;
    private String shareMsg;
    private String shareUrl;
    private int usenum;
    /**
     * May be null, because getUser returns it as it is. Check it before reading the avatar or
     * nickname.
     */
    private UserBean user;

    public int getAllnum() { return allnum; }
    public void setAllnum(int allnum) { this.allnum = allnum; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getShareMsg() { return shareMsg; }
    public void setShareMsg(String shareMsg) { this.shareMsg = shareMsg; }
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public int getUsenum() { return usenum; }
    public void setUsenum(int usenum) { this.usenum = usenum; }
    public UserBean getUser() { return user; }
    public void setUser(UserBean user) { this.user = user; }

    public static class UserBean {
        private String member_avatar;
        private String member_nickname;

        public String getMember_avatar() { return member_avatar; }
        public void setMember_avatar(String member_avatar) { this.member_avatar = member_avatar; }
        public String getMember_nickname() { return member_nickname; }
        public void setMember_nickname(String member_nickname) { this.member_nickname = member_nickname; }
    }
}
