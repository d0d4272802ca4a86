/*
 * Wraps a list of StoreGoodsNewBean.ListBean items; getList returns it unchanged, null when never
 * set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class BrandProductListBean {
    private List<StoreGoodsNewBean.ListBean> list;

    public List<StoreGoodsNewBean.ListBean> getList() {
        return list;
    }

    public void setList(List<StoreGoodsNewBean.ListBean> list) {
        this.list = list;
    }
}
