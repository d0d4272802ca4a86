/*
 * Declares a paged message request, taking page then status, with View callbacks for the
 * MessageNewBean and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.MessageNewBean;

public interface MsgInfoContract {

    interface View extends BaseContract.BaseView {

        void setMessage(MessageNewBean bean);

        void onComplete();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getMessage(int page, int status);
    }
}
