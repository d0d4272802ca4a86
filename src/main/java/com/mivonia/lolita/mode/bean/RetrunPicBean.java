/*
 * Holds one picture record as an int id plus image and type strings, read and written only through
 * plain getters and setters that perform no checks.
 */
package com.mivonia.lolita.mode.bean;

public class RetrunPicBean {
    private int id;
    private String image;
    private String type;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
