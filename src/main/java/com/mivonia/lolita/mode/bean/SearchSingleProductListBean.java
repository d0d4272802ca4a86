/*
 * Wraps SearchSingleProductBean results beside an is_rec flag, the same pairing used here for
 * posts, stores, users and inventory items. The boolean's getter is named isIs_rec.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

/**
 * 搜索结果 单独商品
 */
public class SearchSingleProductListBean {

    private boolean is_rec;
    private List<SearchSingleProductBean> list;

    public boolean isIs_rec() {
        return is_rec;
    }

    public void setIs_rec(boolean is_rec) {
        this.is_rec = is_rec;
    }

    public List<SearchSingleProductBean> getList() {
        return list;
    }

    public void setList(List<SearchSingleProductBean> list) {
        this.list = list;
    }
}
