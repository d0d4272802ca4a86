/*
 * Declares one paged coupon request and its View callback.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.CouponListBean;

public interface MyCouponListContract {
    interface View extends BaseContract.BaseView{
        void setCouponListBean(CouponListBean couponListBean);
    }

    /**
     * This Presenter does not extend BaseContract.BasePresenter.
     */
    interface Presenter{
        /**
         * page is a String, while currColumn is an int.
         */
        void getCouponList(String page,int currColumn);
    }
}
