/*
 * Declares one request by int action id and one View callback for the gift-activity bean;
 * Presenter does not extend BasePresenter.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.NewUserGiftActivityListBean;

public interface NewUserActionContract {
    interface Presenter {
        void getActionData(int actionId);
    }

    interface View extends BaseContract.BaseView {
        void setActionData(NewUserGiftActivityListBean newUserGiftActivityListBean);
    }
}
