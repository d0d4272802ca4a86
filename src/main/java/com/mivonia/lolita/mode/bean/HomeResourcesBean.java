/*
 * Describes one media resource with an int type, source and original source strings, two cover URL
 * strings and a pixel width and height.
 */
package com.mivonia.lolita.mode.bean;

public class HomeResourcesBean {
    /**
     * type accepts any int; nothing here checks it or chooses between src and the cover fields by
     * it.
     */
    private int type;
    private String src;
    private String origin_src;
    private String cover_url;
    private String cover_url_static;
    /**
     * width and height default to 0 when unset, so a caller computing width / height in int math
     * must check height first, since 0 / 0 throws ArithmeticException.
     */
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getOrigin_src() {
        return origin_src;
    }

    public void setOrigin_src(String origin_src) {
        this.origin_src = origin_src;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCover_url_static() {
        return cover_url_static;
    }

    public void setCover_url_static(String cover_url_static) {
        this.cover_url_static = cover_url_static;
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
