/*
 * Holds an id, a product_name and a list of RetrunPicBean entries under data.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class BrandReturnPostPicBean {
    private int id;
    private String product_name;
    private List<RetrunPicBean> data;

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

    public List<RetrunPicBean> getData() {
        // Returns data as stored, so it is null until setData gives a list. Unlike several list
        // getters nearby, it does not substitute an empty list.
        return data;
    }

    public void setData(List<RetrunPicBean> data) {
        this.data = data;
    }
}
