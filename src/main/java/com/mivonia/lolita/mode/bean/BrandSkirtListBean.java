/*
 * Wraps a list of BrandSkirtBean items, each a flat record of eight fields with plain accessors
 * that return the stored values unchanged.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class BrandSkirtListBean {
    private List<BrandSkirtBean> list;

    public List<BrandSkirtBean> getList() {
        return list;
    }

    public void setList(List<BrandSkirtBean> list) {
        this.list = list;
    }

    /**
     * Getters do no null substitution: an unset String field comes back null and an unset int
     * comes back 0.
     */
    public static class BrandSkirtBean {

        private int id;
        private String field;
        private String brand_name;
        private String product_name;
        private String price_word;
        /**
         * The price is kept as a String, next to price_word, so no numeric parsing or formatting
         * happens in this class.
         */
        private String price;
        private int uv;
        /**
         * local_img is a String passed through unchanged; nothing here loads or checks it.
         */
        private String local_img;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLocal_img() {
            return local_img;
        }

        public void setLocal_img(String local_img) {
            this.local_img = local_img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_word() {
            return price_word;
        }

        public void setPrice_word(String price_word) {
            this.price_word = price_word;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public int getUv() {
            return uv;
        }

        public void setUv(int uv) {
            this.uv = uv;
        }
    }
}
