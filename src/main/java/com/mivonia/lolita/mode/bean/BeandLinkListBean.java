/*
 * Wraps a list of BeandLinkBean items; getList returns it as stored, null if never set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class BeandLinkListBean {
    private List<BeandLinkBean> list;

    public List<BeandLinkBean> getList() {
        return list;
    }

    public void setList(List<BeandLinkBean> list) {
        this.list = list;
    }
}
