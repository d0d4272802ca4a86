/*
 * Holds a list of AllTypeBean entries. Each entry is a flat set of independent fields: id, two
 * image strings (image and img), value, content, hot_num, brand_name, product_name and main_img.
 * Nothing ties one field to another, so which ones are set depends on the data the bean was filled
 * from. Unset strings stay null and unset ints stay 0.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a category list (brands, single products or topics) under "list".
 */
public class AllTypeListBean {
    private List<AllTypeBean> list;

    public List<AllTypeBean> getList() {
        // A null list yields a new empty list on each call, and that list is not stored, so adding
        // to it changes nothing here. A list that was set is returned itself.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<AllTypeBean> list) {
        this.list = list;
    }

    /**
     * image, img and main_img are kept apart. None falls back to another when null, so readers
     * must choose which one to show.
     */
    public static class AllTypeBean {
        private int id;
        private String image;
        private String img;
        private String value;
        private String content;
        /**
         * hot_num is a plain int, so a missing value reads as 0 and cannot be told apart from a
         * real zero.
         */
        private int hot_num;
        private String brand_name;
        private String product_name;
        private String main_img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getHot_num() {
            return hot_num;
        }

        public void setHot_num(int hot_num) {
            this.hot_num = hot_num;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getMain_img() {
            return main_img;
        }

        public void setMain_img(String main_img) {
            this.main_img = main_img;
        }
    }
}
