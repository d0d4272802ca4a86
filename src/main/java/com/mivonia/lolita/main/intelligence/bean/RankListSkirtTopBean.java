/*
 * Wraps a single list of SkirtItemBean entries with a getter and setter; the list is null until it
 * is set.
 */
package com.mivonia.lolita.main.intelligence.bean;

import com.mivonia.lolita.mode.bean.SkirtItemBean;

import java.util.List;

public class RankListSkirtTopBean {

    private List<SkirtItemBean> list;

    public List<SkirtItemBean> getList() {
        return list;
    }

    public void setList(List<SkirtItemBean> list) {
        this.list = list;
    }

}
