/*
 * Carries a type code, a content string and an int width and height, with plain getters and
 * setters and no logic; unset ints read 0 and the content reads null.
 */
package com.mivonia.lolita.mode.bean;

public class CheckStoreDetailTopicBean {
    private int type;
    private String content;
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
