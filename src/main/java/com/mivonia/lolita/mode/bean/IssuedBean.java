/*
 * Holds an int post_id and a shareUrl string; post_id is 0 and shareUrl is null until set.
 */
package com.mivonia.lolita.mode.bean;

public class IssuedBean {
    private int post_id;
    private String shareUrl;

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
