/*
 * Serializable holder for one image source string, src, as held in BaseCommentBean's resources
 * list.
 */
package com.mivonia.lolita.mode.bean;

import java.io.Serializable;

public class BaseImgResourceBean implements Serializable {
    private String src;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
