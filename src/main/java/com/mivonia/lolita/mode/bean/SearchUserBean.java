/*
 * Holds one user hit from a search as flat profile fields, counts and status ints, each with a
 * getter that returns it unchanged and a setter that stores it without checks. is_follow and auth
 * are raw ints rather than booleans, so callers compare them numerically. Unset strings read as
 * null, and fans_num, being an int, cannot hold counts past 2,147,483,647.
 */
package com.mivonia.lolita.mode.bean;

public class SearchUserBean {
    private int auth;
    private String auth_img;
    private String avatar;
    private int fans_num;
    private int is_follow;
    private String nickname;
    private String signature;
    private int user_id;

    public int getAuth() { return auth; }
    public void setAuth(int auth) { this.auth = auth; }
    public String getAuth_img() { return auth_img; }
    public void setAuth_img(String auth_img) { this.auth_img = auth_img; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getFans_num() { return fans_num; }
    public void setFans_num(int fans_num) { this.fans_num = fans_num; }
    public int getIs_follow() { return is_follow; }
    public void setIs_follow(int is_follow) { this.is_follow = is_follow; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
}
