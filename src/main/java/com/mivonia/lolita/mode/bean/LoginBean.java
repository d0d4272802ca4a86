/*
 * Holds a login result: a token string, two int fields is_new and is_bind_phone, and a UserBean
 * info.
 */
package com.mivonia.lolita.mode.bean;

public class LoginBean {
    private String token;
    /**
     * Both are ints that are 0 until set; no getter converts them to booleans.
     */
    private int is_new;
    private int is_bind_phone;
    private UserBean info;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    public UserBean getInfo() {
        // Returns null when info was never set.
        return info;
    }

    public void setInfo(UserBean info) {
        this.info = info;
    }
}
