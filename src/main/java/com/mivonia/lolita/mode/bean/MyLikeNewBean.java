/*
 * Wraps a list of HomeItemBean items. getList gives a new, unstored empty list when none is set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class MyLikeNewBean {
    private List<HomeItemBean> list;

    public List<HomeItemBean> getList() { return list == null ? new ArrayList<>() : list; }
    public void setList(List<HomeItemBean> list) { this.list = list; }
}
