package com.mivonia.lolita.mode.bean;

import java.util.List;

/**
 * Wraps a list of GoodsAboutGoodsBean items; getList returns it as stored, null if never set.
 */
public class GoodsAboutGoodsListBean {
    private List<GoodsAboutGoodsBean> list;

    public List<GoodsAboutGoodsBean> getList() {
        return list;
    }

    public void setList(List<GoodsAboutGoodsBean> list) {
        this.list = list;
    }
}
