/*
 * Wraps a list of SkirtDetailUserBean under the data key; getData returns null when none was set.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class SkirtDynamicBean {
    private List<SkirtDetailUserBean> data;

    public List<SkirtDetailUserBean> getData() {
        return data;
    }

    public void setData(List<SkirtDetailUserBean> data) {
        this.data = data;
    }
}
