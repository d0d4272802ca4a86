/*
 * Models a library response made of search filters and a list of items. SearchBean groups the
 * brand, class, order, price and product_type filter lists, each of SkirtDataConfigItemNewBean.
 * getList hands back an empty list when no items were set, while getSearch and every SearchBean
 * getter return null for a missing value.
 */
package com.mivonia.lolita.mode.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class SkirtDataLibraryBean {

    private SearchBean search;
    private List<SkirtItemBean> list;

    public SearchBean getSearch() {
        return search;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }

    /**
     * The empty list is a new object that is not stored, so items added to it are lost; call
     * setList to keep a list.
     */
    public List<SkirtItemBean> getList() {
        if (list == null) return new ArrayList<>();
        return list;
    }

    public void setList(List<SkirtItemBean> list) {
        this.list = list;
    }

    /**
     * Declared as an inner, non-static class, so Java code can only create one through an
     * enclosing SkirtDataLibraryBean instance.
     */
    public class SearchBean {
        private List<SkirtDataConfigItemNewBean> brand;
        @JSONField(name = "class")
        private List<SkirtDataConfigItemNewBean> classX;
        private List<SkirtDataConfigItemNewBean> order;

        public List<SkirtDataConfigItemNewBean> getPrice() {
            return price;
        }

        public void setPrice(List<SkirtDataConfigItemNewBean> price) {
            this.price = price;
        }

        private List<SkirtDataConfigItemNewBean> price;

        public List<SkirtDataConfigItemNewBean> getProduct_type() {
            return product_type;
        }

        public void setProduct_type(List<SkirtDataConfigItemNewBean> product_type) {
            this.product_type = product_type;
        }

        private List<SkirtDataConfigItemNewBean> product_type;

        public List<SkirtDataConfigItemNewBean> getBrand() {
            return brand;
        }

        public void setBrand(List<SkirtDataConfigItemNewBean> brand) {
            this.brand = brand;
        }

        public List<SkirtDataConfigItemNewBean> getClassX() {
            return classX;
        }

        public void setClassX(List<SkirtDataConfigItemNewBean> classX) {
            this.classX = classX;
        }

        public List<SkirtDataConfigItemNewBean> getOrder() {
            return order;
        }

        public void setOrder(List<SkirtDataConfigItemNewBean> order) {
            this.order = order;
        }
    }

}
