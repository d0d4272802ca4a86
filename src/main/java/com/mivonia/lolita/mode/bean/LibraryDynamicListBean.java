/*
 * Wraps a list of InteractiveBean entries; getList gives a new, unstored empty list when none was
 * set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class LibraryDynamicListBean {
    private List<InteractiveBean> list;

    public List<InteractiveBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<InteractiveBean> list) {
        this.list = list;
    }
}
