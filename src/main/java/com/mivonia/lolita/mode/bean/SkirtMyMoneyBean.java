/*
 * Wraps a list of SkirtItemBean; getList returns null, not an empty list, when nothing was set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class SkirtMyMoneyBean {
    private List<SkirtItemBean> list;

    public List<SkirtItemBean> getList() {
        return list;
    }

    public void setList(List<SkirtItemBean> list) {
        this.list = list;
    }


}
