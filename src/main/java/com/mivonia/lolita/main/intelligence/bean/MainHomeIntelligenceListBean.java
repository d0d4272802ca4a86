/*
 * Wraps a single list of MainHomeIntelligenceItemBean entries with a getter and setter; the list
 * is null until it is set.
 */
package com.mivonia.lolita.main.intelligence.bean;

import java.util.List;

public class MainHomeIntelligenceListBean {
    private List<MainHomeIntelligenceItemBean> list;

    public List<MainHomeIntelligenceItemBean> getList() {
        return list;
    }

    public void setList(List<MainHomeIntelligenceItemBean> list) {
        this.list = list;
    }
}
