/*
 * Declares requests to confirm payment, pay, check pay status, list coupons, load order info and
 * receive a coupon. Most View callbacks come in groups of a result method plus separate
 * no-argument error and complete methods.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.CheckPayStatus;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.FinalPaymentOrderInfoBean;
import com.mivonia.lolita.mode.bean.PayInfoBean;

public interface PayTheBalanceContract {
    interface View extends BaseContract.BaseView {
        void setConfirmPay();

        void setConfirmPayError();

        void setConfirmPayComplete();

        void setPayResult(PayInfoBean payInfoBean);

        void setPayResultComplete();

        void setPayResultError();

        void setPayStatusResultError();

        void setPayStatusResultComplete();

        void setPayStatusResult(CheckPayStatus checkPayStatus);

        void setSkirtOrderCouponList(CouponListBean couponListBean);

        void setSkirtOrderCouponListComplete();

        void setSkirtOrderInfo(FinalPaymentOrderInfoBean finalPaymentOrderInfoBean);

        void setReceiveCoupon();

        void setReceiveError();

        void setReceiveComplete();

    }

    /**
     * This Presenter does not extend BaseContract.BasePresenter.
     */
    interface Presenter {
        /**
         * amount is an int here but a long in getPay.
         */
        void getConfirmPayInfo(long orderId, int amount, int orderType);

        void getPay(long amount,String type);

        void getPayStatus(long orderId);

        /**
         * The order id is an int here, a long in getConfirmPayInfo and getPayStatus, and a String
         * in getSkirtOrderInfo.
         */
        void getSkirtOrderCouponList(int orderId);

        void getSkirtOrderInfo(String orderId, int amount, int orderType);

        void getCoupon(int couponId);
    }
}
