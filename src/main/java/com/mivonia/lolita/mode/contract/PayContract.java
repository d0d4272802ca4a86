/*
 * Declares a pay request and a pay-status request, each with three View callbacks: one taking a
 * bean, plus no-argument complete and error callbacks.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.CheckPayStatus;
import com.mivonia.lolita.mode.bean.PayInfoBean;

public interface PayContract {
    interface View extends BaseContract.BaseView {
        void setPayResult(PayInfoBean payInfoBean);

        void setPayResultComplete();

        void setPayResultError();

        void setPayStatusResultError();

        void setPayStatusResultComplete();

        void setPayStatusResult(CheckPayStatus checkPayStatus);
    }

    interface Presenter {
        /**
         * amount and orderId are long, so they can hold values beyond the int range.
         */
        void getPay(long amount,String type);

        void getPayStatus(long orderId);
    }
}
