/*
 * Holds a titled group of store goods. rec_title is the group's text, and each ListBean describes
 * one item with its brand, prices, tags and counters. Lists are read through getters that replace
 * null with an empty list.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsNewBean {
    private List<ListBean> list;
    private String rec_title;

    /**
     * Returns a new empty list when list is unset, so anything written to that result is lost.
     */
    public List<ListBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<ListBean> list) { this.list = list; }
    public String getRec_title() { return rec_title; }
    public void setRec_title(String rec_title) { this.rec_title = rec_title; }

    public static class ListBean {
        /**
         * The int fields (all_remian_num, brand_id, id) default to 0 when the payload omits them,
         * so 0 cannot be told apart from a missing value.
         */
        private int all_remian_num;
        private int brand_id;
        private String brand_name;
        private int id;
        /**
         * image and local_img are two separate image strings, and either may be null.
         */
        private String image;
        private String local_img;
        /**
         * origin_price, price and price_word are all kept as the text received; comparing prices
         * needs parsing first.
         */
        private String origin_price;
        private String price;
        private String price_word;
        private String pv;
        private List<String> tag;
        private String title;

        public int getAll_remian_num() { return all_remian_num; }
        public void setAll_remian_num(int all_remian_num) { this.all_remian_num = all_remian_num; }
        public int getBrand_id() { return brand_id; }
        public void setBrand_id(int brand_id) { this.brand_id = brand_id; }
        public String getBrand_name() { return brand_name; }
        public void setBrand_name(String brand_name) { this.brand_name = brand_name; }
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getLocal_img() { return local_img; }
        public void setLocal_img(String local_img) { this.local_img = local_img; }
        public String getOrigin_price() { return origin_price; }
        public void setOrigin_price(String origin_price) { this.origin_price = origin_price; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getPrice_word() { return price_word; }
        public void setPrice_word(String price_word) { this.price_word = price_word; }
        public String getPv() { return pv; }
        public void setPv(String pv) { this.pv = pv; }
        /**
         * Like the outer getter, a null tag yields a fresh empty list, so an item without tags
         * gives zero entries instead of a NullPointerException.
         */
        public List<String> getTag() { return tag == null ? new ArrayList<>() : tag; }
        public void setTag(List<String> tag) { this.tag = tag; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}
