/*
 * Holds a user's avatar and nickname plus two time strings, add_time and time; each getter returns
 * the field as set, or null if it was never set.
 */
package com.mivonia.lolita.mode.bean;

public class HomeIntelligenceAdBean {
    private String user_avatar;
    private String user_nickname;
    /**
     * add_time and time are kept as strings; nothing here parses or compares them.
     */
    private String add_time;
    private String time;

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
