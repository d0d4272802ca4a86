package com.mivonia.lolita.mode.bean;

import java.util.List;

/**
 * Wraps a list of GoodsDetailRecommendBean items; getList returns the stored list unchanged, null
 * if unset.
 */
public class GoodsDetailRecommendListBean {
    private List<GoodsDetailRecommendBean> list;

    public List<GoodsDetailRecommendBean> getList() {
        return list;
    }

    public void setList(List<GoodsDetailRecommendBean> list) {
        this.list = list;
    }
}
