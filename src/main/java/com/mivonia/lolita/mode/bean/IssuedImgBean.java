/*
 * Pairs a list of strings with a list of BaseImgResourceBean images; neither getter returns null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class IssuedImgBean {
    private List<String> data;
    private List<BaseImgResourceBean> image;

    public List<String> getData() {
        // Null lists fall back to new empty lists made on each call and not stored, so additions
        // to them are lost.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public List<BaseImgResourceBean> getImage() {
        return image == null ? new ArrayList<>() : image;
    }

    public void setImage(List<BaseImgResourceBean> image) {
        this.image = image;
    }
}
