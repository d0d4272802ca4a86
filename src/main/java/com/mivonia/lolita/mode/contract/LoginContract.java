/*
 * Declares phone login, third-party login, verification-code and invite requests, with View
 * callbacks for each result, a code-send error and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.LoginBean;
import com.mivonia.lolita.mode.bean.UserInviteBean;

public interface LoginContract {
    interface View extends BaseContract.BaseView {
        void setLogin(LoginBean mLoginBean);

        void setSendCode();

        void onComplete();

        void setUserInvite(UserInviteBean data);

        void setSendCodeError();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes four String parameters, so only their position tells them apart.
         */
        void getLogin(String phone, String type, String vcode, String code);

        /**
         * Uses the same parameter order as AccountSagetyContract.getBindOther, with uid where that
         * method has openId.
         */
        void getOtherLogin(String type, String uid, String NickName, String icon,String unionId,String accessToken);

        void getSendCode(String phone, String controller);

        void getUserInvite(String inviteCode);
    }
}
