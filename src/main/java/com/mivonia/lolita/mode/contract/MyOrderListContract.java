/*
 * Declares paged order-list and receive-product requests, with a View callback for each.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.MyOrderInfoListBean;

public interface MyOrderListContract {
    interface View extends BaseContract.BaseView{
        void setOrderListBean(MyOrderInfoListBean myOrderInfoListBean);

        void onReceiveProductSuc();
    }

    /**
     * This Presenter does not extend BaseContract.BasePresenter.
     */
    interface Presenter{
        void getOrderList(String page,int currColumn);

        /**
         * The order id is passed as a String.
         */
        void receiveProductSuc(String id);
    }
}
