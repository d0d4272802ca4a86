/*
 * Wraps a list of BrandReturnPostPicBean items; getList returns the stored list unchanged,
 * possibly null.
 */
package com.mivonia.lolita.mode.bean;

import java.util.List;

public class BrandRetrunPicListBean {
    private List<BrandReturnPostPicBean> list;

    public List<BrandReturnPostPicBean> getList() {
        return list;
    }

    public void setList(List<BrandReturnPostPicBean> list) {
        this.list = list;
    }
}
