/*
 * Declares a View and Presenter for phone verification. The Presenter sends a code, binds or
 * checks a phone and looks up an invite number. The View gets a LoginBean, an invite bean, or
 * plain send, error, check and completion signals.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.LoginBean;
import com.mivonia.lolita.mode.bean.UserInviteBean;

public interface UpdatePhoneContract  {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void setSendCode();

        void setSendCodeError();

        void setBindPhone(LoginBean loginBean);

        void setUserInvite(UserInviteBean userInviteBean);

        void setCheckPhone();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getSendCode(String phone,String token_new,String is_register);

        /**
         * cost_free is the only int among these arguments; the rest are Strings.
         */
        void getBindPhone(String phone,String code,String token_new,int cost_free,String invite_no);

        void getUserInvite(String invite_no);

        void getCheckPhone(String phone,String code,String token_new);
    }

}
