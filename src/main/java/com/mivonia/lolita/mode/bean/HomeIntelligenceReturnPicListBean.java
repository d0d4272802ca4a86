package com.mivonia.lolita.mode.bean;

import java.util.List;

/**
 * Wraps a list of HomeIntelligenceReturnPicBean items; getList returns the stored list as is, null
 * when never set.
 */
public class HomeIntelligenceReturnPicListBean {

   private List<HomeIntelligenceReturnPicBean> list;

    public List<HomeIntelligenceReturnPicBean> getList() {
        return list;
    }

    public void setList(List<HomeIntelligenceReturnPicBean> list) {
        this.list = list;
    }
}
