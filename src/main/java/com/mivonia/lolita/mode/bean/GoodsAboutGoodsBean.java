/*
 * Holds one related product's id, name, brand name and image string, with plain accessors and no
 * logic.
 */
package com.mivonia.lolita.mode.bean;

public class GoodsAboutGoodsBean {
    /**
     * Reads 0 when unset, which callers cannot tell apart from a real id of 0 using this class
     * alone.
     */
    private int product_id;
    private String product_name;
    private String brand_name;
    private String image;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
