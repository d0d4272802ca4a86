/*
 * Declares the View and Presenter for confirming an order. The Presenter takes goods and attribute
 * ids, a count, a shipping id and a coupon id. The View receives order info, a created order bean
 * or a coupon list, along with complete, error and status signals that carry no data.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.SkirtConfirmOrderInfoBean;
import com.mivonia.lolita.mode.bean.SkirtCreateOrderBean;

public interface SkirtConfirmOrderContract {

    interface View extends BaseContract.BaseView {

        void setCreatOrderID(SkirtCreateOrderBean skirtCreateOrderBean);

        void setCreatOrderIDComplete();

        void setCreatOrderIDError();

        void setSkirtOrderInfo(SkirtConfirmOrderInfoBean skirtOrderInfoBean);

        void setSkirtOrderCouponList(CouponListBean couponListBean);

        void setSkirtOrderCouponListComplete();

        void setCouponStatus();

    }

    interface Presenter extends BaseContract.BasePresenter<SkirtConfirmOrderContract.View>{

        void getSkirtOrderCouponList(int goodsId);

        void  getCoupon(int couponId);

        /**
         * Takes the same five int arguments, in the same order, as getSkirtOrderInfo below.
         */
        void getCreatOrderID(int spuId,int attrId, int count,int shipping_id,int couponId);

        void getSkirtOrderInfo(int spuId,int attrId, int count,int shipping_id,int couponId);

    }

}
