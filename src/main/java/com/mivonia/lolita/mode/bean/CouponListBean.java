package com.mivonia.lolita.mode.bean;

import java.util.List;

/**
 * Wraps a list of SkirtDetailBeanNew.ListBean.AvailableCouponsBean items, reusing that nested
 * type; getList returns it unchanged, possibly null.
 */
public class CouponListBean {

    private List<SkirtDetailBeanNew.ListBean.AvailableCouponsBean> list;

    public List<SkirtDetailBeanNew.ListBean.AvailableCouponsBean> getList() {
        return list;
    }

    public void setList(List<SkirtDetailBeanNew.ListBean.AvailableCouponsBean> list) {
        this.list = list;
    }

}
