/*
 * Holds one product hit from a search, pairing the product's own id, name and local_img with the
 * brand_id and brand_name it belongs to, plus an interest_num count. All fields are plain values
 * with direct getters and setters, so nothing keeps brand_id and brand_name consistent with each
 * other.
 */
package com.mivonia.lolita.mode.bean;

public class SearchSingleProductBean {
    private int brand_id;
    private String brand_name;
    private int id;
    private int interest_num;
    private String local_img;
    private String product_name;

    public int getBrand_id() { return brand_id; }
    public void setBrand_id(int brand_id) { this.brand_id = brand_id; }
    public String getBrand_name() { return brand_name; }
    public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getInterest_num() { return interest_num; }
    public void setInterest_num(int interest_num) { this.interest_num = interest_num; }
    public String getLocal_img() { return local_img; }
    public void setLocal_img(String local_img) { this.local_img = local_img; }
    public String getProduct_name() { return product_name; }
    public void setProduct_name(String product_name) { this.product_name = product_name; }
}
