/*
 * Holds one recommended item's id, title, image and price, with plain accessors; the price is a
 * String, so nothing here formats or compares it.
 */
package com.mivonia.lolita.mode.bean;

public class GoodsDetailRecommendBean {
    private int id;
    private String title;
    private String image;
    private String price;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
