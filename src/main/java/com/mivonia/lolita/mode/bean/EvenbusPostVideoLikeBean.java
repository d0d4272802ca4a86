/*
 * Carries a post id and an int type code, with plain accessors; both read 0 until set.
 */
package com.mivonia.lolita.mode.bean;

public class EvenbusPostVideoLikeBean {
    private int post_id;
    private int type;

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
