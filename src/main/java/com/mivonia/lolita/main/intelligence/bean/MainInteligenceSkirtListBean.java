/*
 * Holds an intel_status int and a list of SkirtListBean rows. Each row has an int id, product and
 * brand names, a price string, a field string, a local_img string and a list of image strings.
 */
package com.mivonia.lolita.main.intelligence.bean;

import java.util.ArrayList;
import java.util.List;

public class MainInteligenceSkirtListBean {
    private int intel_status;
    private List<SkirtListBean> list;

    public int getIntel_status() {
        return intel_status;
    }

    public void setIntel_status(int intel_status) {
        this.intel_status = intel_status;
    }

    public List<SkirtListBean> getList() {
        // Returns a new empty list when list is null and does not store it, so callers may loop
        // safely but must call setList to add rows.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<SkirtListBean> list) {
        this.list = list;
    }

    public static class SkirtListBean {
        private int id;
        private String product_name;
        private String brand_name;
        /**
         * price is text, so any sum or comparison needs it parsed to a number first.
         */
        private String price;
        private String field;
        private String local_img;
        private List<String> imgs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getLocal_img() {
            return local_img;
        }

        public void setLocal_img(String local_img) {
            this.local_img = local_img;
        }

        public List<String> getImgs() {
            // Same null rule as getList: a null imgs reads as empty, and items added to that
            // result are dropped.
            return imgs == null ? new ArrayList<>() : imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
