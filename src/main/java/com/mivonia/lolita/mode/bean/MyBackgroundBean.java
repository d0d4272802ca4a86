/*
 * Holds a single url string with a plain getter and setter.
 */
package com.mivonia.lolita.mode.bean;

public class MyBackgroundBean {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
