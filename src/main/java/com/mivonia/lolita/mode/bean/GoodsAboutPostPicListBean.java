/*
 * Pairs a product id with a list of RetrunPicBean items.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class GoodsAboutPostPicListBean {
    private int product_id;
    private List<RetrunPicBean> list;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public List<RetrunPicBean> getList() {
        // No null guard here, unlike most list getters in this package; it returns null until
        // setList is called.
        return list;
    }

    public void setList(List<RetrunPicBean> list) {
        this.list = list;
    }
}
