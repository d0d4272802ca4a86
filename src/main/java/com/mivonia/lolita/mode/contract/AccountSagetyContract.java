/*
 * Declares a presenter that binds or unbinds a third-party account and the View callbacks it
 * reports to; the presenter is typed to this View.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;

public interface AccountSagetyContract {
    interface View extends BaseContract.BaseView {
        void setDataSuc(String binding);

        void onComplete();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Takes six Strings in the same order as LoginContract.getOtherLogin, so a swapped
         * argument still compiles.
         */
        void getBindOther(String type, String openId, String nickName, String avatar, String unionId, String accessToken);

        void getUnBindOther(String type);

    }
}
