/*
 * Holds a list of wardrobe items, each a flat record of product, brand, payment windows, amounts
 * and counters. getList and every String getter in ListBean replace null with an empty list or an
 * empty string, so callers can bind values without null checks. Int fields default to 0. Setters
 * store whatever they are given, null included, and the substitution happens only when a value is
 * read.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class MyWardrobeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // When list is null, a fresh ArrayList is built on each call and is not stored, so items
        // added to the returned list are lost. Call setList to keep them.
        return list == null ? new ArrayList<MyWardrobeBean.ListBean>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Only id, pv, is_favor and created_at are ints; all other fields are Strings.
         */
        private int id;
        private String product_name;
        private String brand_name;
        private String desc;
        private String main_img;
        /**
         * Start and end of the two payment windows, held as text and never parsed. Each reads back
         * as an empty string when unset, which callers must treat as absent rather than as a date.
         */
        private String order_pay_start;
        private String order_pay_end;
        private String final_pay_start;
        private String final_pay_end;
        private int pv;
        /**
         * Stored as an int flag, not a boolean, so callers compare it against numbers.
         */
        private int is_favor;
        /**
         * An int here, whereas MyOrderInfoListBean keeps created_at as a String.
         */
        private int created_at;

        /**
         * Money amounts kept as text. An unset amount reads as an empty string, so check for empty
         * before parsing.
         */
        private String order_pay_money;
        private String final_pay_money;
        private String sale_money;

        /**
         * Link text, returned with the same empty-string default as the other Strings.
         */
        private String tblink;

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProduct_name() {
            return product_name == null ? "" : product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getBrand_name() {
            return brand_name == null ? "" : brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getMain_img() {
            return main_img == null ? "" : main_img;
        }

        public void setMain_img(String main_img) {
            this.main_img = main_img;
        }

        public String getOrder_pay_start() {
            return order_pay_start == null ? "" : order_pay_start;
        }

        public void setOrder_pay_start(String order_pay_start) {
            this.order_pay_start = order_pay_start;
        }

        public String getOrder_pay_end() {
            return order_pay_end == null ? "" : order_pay_end;
        }

        public void setOrder_pay_end(String order_pay_end) {
            this.order_pay_end = order_pay_end;
        }

        public String getOrder_pay_money() {
            return order_pay_money == null ? "" : order_pay_money;
        }

        public void setOrder_pay_money(String order_pay_money) {
            this.order_pay_money = order_pay_money;
        }

        public String getFinal_pay_start() {
            return final_pay_start == null ? "" : final_pay_start;
        }

        public void setFinal_pay_start(String final_pay_start) {
            this.final_pay_start = final_pay_start;
        }

        public String getFinal_pay_end() {
            return final_pay_end == null ? "" : final_pay_end;
        }

        public void setFinal_pay_end(String final_pay_end) {
            this.final_pay_end = final_pay_end;
        }

        public String getFinal_pay_money() {
            return final_pay_money == null ? "" : final_pay_money;
        }

        public void setFinal_pay_money(String final_pay_money) {
            this.final_pay_money = final_pay_money;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public int getIs_favor() {
            return is_favor;
        }

        public void setIs_favor(int is_favor) {
            this.is_favor = is_favor;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public String getTblink() {
            return tblink == null ? "" : tblink;
        }

        public void setTblink(String tblink) {
            this.tblink = tblink;
        }

        public String getSale_money() {
            return sale_money == null ? "" : sale_money;
        }

        public void setSale_money(String sale_money) {
            this.sale_money = sale_money;
        }
    }
}
