/*
 * Holds a single int follow value, which reads 0 until set.
 */
package com.mivonia.lolita.mode.bean;

public class FollowBean {
    private int follow;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
