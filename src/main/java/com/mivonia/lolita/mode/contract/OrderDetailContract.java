/*
 * Declares order-detail and receive-product requests keyed by String ids, with View callbacks for
 * each result.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.OrderDetailBean;

public interface OrderDetailContract {
    interface View extends BaseContract.BaseView {
        void onReceiveProductSuc();

        void setOrderDetailBean(OrderDetailBean orderDetailBean);
    }

    interface Presenter {
        void receiveProductSuc(String id);

        void getOrderDetail(String orderId);
    }
}
