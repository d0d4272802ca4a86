package com.mivonia.lolita.mode.bean;

import java.io.Serializable;

/** A skirt picked to attach to a new post; built locally and passed as the "SKIRT" extra. */
public class IssuedSkirtBean implements Serializable {
    /**
     * All fields are String or int, so writing the "SKIRT" extra succeeds. A field of a
     * non-serializable type would make it fail. No serialVersionUID is declared, so the default
     * one follows the class shape.
     */
    private int id;
    private String title;
    private String desc;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
