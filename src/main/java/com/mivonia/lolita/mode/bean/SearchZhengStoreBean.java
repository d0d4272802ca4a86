/*
 * Describes one store entry from a search by id, brand_name, image and the hot_num and product_num
 * counts, each reachable through a plain getter and setter. Nothing ties product_num to any
 * product list; it is just a stored number.
 */
package com.mivonia.lolita.mode.bean;

public class SearchZhengStoreBean {
    private String brand_name;
    private int hot_num;
    private int id;
    private String image;
    private int product_num;

    public String getBrand_name() { return brand_name; }
    public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
    public int getHot_num() { return hot_num; }
    public void setHot_num(int hot_num) { this.hot_num = hot_num; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public int getProduct_num() { return product_num; }
    public void setProduct_num(int product_num) { this.product_num = product_num; }
}
