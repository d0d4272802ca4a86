/*
 * Wraps a list of PlatformBean. getList returns it as stored, null if never set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class PlatformListBean {
    private List<PlatformBean> list;

    public List<PlatformBean> getList() {
        return list;
    }

    public void setList(List<PlatformBean> list) {
        this.list = list;
    }

}
