/*
 * Carries one product of a brand search result as plain fields with matching getters and setters
 * and no validation, so an unset int reads 0 and an unset string reads null. Every field is a
 * String or an int, so default Java serialization writes the whole bean and it can be passed where
 * a Serializable value is required.
 */
package com.mivonia.lolita.mode.bean;

import java.io.Serializable;

public class SearchBrandProductBean implements Serializable {
    private String brand_name;
    private int hot_num;
    private int id;
    private String img;
    private String main_img;
    private String name;
    private int num;

    public String getBrand_name() { return brand_name; }
    public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
    public int getHot_num() { return hot_num; }
    public void setHot_num(int hot_num) { this.hot_num = hot_num; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getMain_img() { return main_img; }
    public void setMain_img(String main_img) { this.main_img = main_img; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
}
