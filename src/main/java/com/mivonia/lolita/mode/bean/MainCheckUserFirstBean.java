/*
 * Carries one content string through a plain getter and setter. It is null until set.
 */
package com.mivonia.lolita.mode.bean;

public class MainCheckUserFirstBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
