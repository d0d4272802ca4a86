/*
 * Wraps search results as SkirtItemBean items; getData returns a new, unstored empty list when
 * none were set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class SkirtSearchResultBean {

    private List<SkirtItemBean> data;
    public List<SkirtItemBean> getData() {
        if (data == null) return new ArrayList<>();
        return data;
    }

    public void setData(List<SkirtItemBean> data) {
        this.data = data;
    }

}
