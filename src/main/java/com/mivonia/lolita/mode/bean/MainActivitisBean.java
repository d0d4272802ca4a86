/*
 * Holds an image string and a content string as a plain bean with a getter and setter for each.
 * Both fields are null until they are set.
 */
package com.mivonia.lolita.mode.bean;

public class MainActivitisBean {
    private String image;
    private String content;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
