package com.mivonia.lolita.mode.bean;

import java.util.List;

/**
 * Wraps a list of HomeIntelligenceAdBean items; getList returns it unchanged, which is null until
 * setList is called.
 */
public class HomeIntelligenceAdListBean {

    private List<HomeIntelligenceAdBean> list;

    public List<HomeIntelligenceAdBean> getList() {
        return list;
    }

    public void setList(List<HomeIntelligenceAdBean> list) {
        this.list = list;
    }

}
