/*
 * Wraps StoreGoodsNewBean.ListBean search results beside an is_rec flag. Until set, is_rec is
 * false and the list is null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

/**
 * 搜索结果 商品 库存
 */
public class SearchProductListBean {
    private boolean is_rec;
    private List<StoreGoodsNewBean.ListBean> list;

    public boolean isIs_rec() {
        return is_rec;
    }

    public void setIs_rec(boolean is_rec) {
        this.is_rec = is_rec;
    }

    public List<StoreGoodsNewBean.ListBean> getList() {
        return list;
    }

    public void setList(List<StoreGoodsNewBean.ListBean> list) {
        this.list = list;
    }
}
