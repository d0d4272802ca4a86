/*
 * Wraps a data list of UsedItemBean entries; getData returns an empty list when unset.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class UsedBean {

    private List<UsedItemBean> data;

    public List<UsedItemBean> getData() {
        return null==data? new ArrayList<>():data;
    }

    public void setData(List<UsedItemBean> data) {
        this.data = data;
    }
}
