/*
 * Wraps a list of MainIntelligenceDateBean items behind a getter that never returns null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class MainIntelligenceDateListBean {
    private List<MainIntelligenceDateBean> list;

    public List<MainIntelligenceDateBean> getList() {
        // A null list yields a new empty ArrayList that is not stored back, so items added to it
        // are lost.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<MainIntelligenceDateBean> list) {
        this.list = list;
    }
}
