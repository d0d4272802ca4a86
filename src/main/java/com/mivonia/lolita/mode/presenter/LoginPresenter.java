package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.LoginBean;
import com.mivonia.lolita.mode.bean.UserInviteBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.LoginContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 登录：发送验证码、手机号登录、第三方登录、邀请码查询
 * LoginActivity shows its loading dialog before each request and closes it in onComplete, so
 * onComplete is also called after a network error.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Send-code type for login; UpdatePhoneActivity uses "check" and "bind" on the same endpoint.
     */
    private static final String SEND_CODE_TYPE_LOGIN = "login";

    /**
     * The country code goes with the phone number, e.g. ("13800000000", "86").
     */
    @Override
    public void getSendCode(String phone, String country) {
        // The type is fixed to login. The phone and country code go to the same endpoint other
        // screens use.
        ServerApi.getSendCode(phone, SEND_CODE_TYPE_LOGIN, country)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setSendCode();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                            // setSendCodeError runs on a refused code here and on a network error
                            // below, so the view can reset its send-code state either way.
                            mView.setSendCodeError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // The error is reported before onComplete, because onComplete does not
                            // run after onError.
                            mView.setSendCodeError();
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    /**
     * Arguments in ServerApi.getLogin's order: phone, SMS code, invite code (may be empty), country
     * code.
     */
    @Override
    public void getLogin(String phone, String code, String inviteCode, String country) {
        // Phone login and third-party login share LoginObserver, so both end the same way.
        ServerApi.getLogin(phone, code, inviteCode, country)
                .compose(mView.<HttpResponse<LoginBean>>bindToLife())
                .subscribe(new LoginObserver());
    }

    /**
     * Arguments in ServerApi.getOtherLogin's order: platform user id, name, icon, gender ("1" or
     * "2"), platform ("wechat", "qq", "weibo") and the raw platform reply as JSON.
     */
    @Override
    public void getOtherLogin(String userId, String userName, String userIcon, String gender,
                              String loginType, String userInfo) {
        ServerApi.getOtherLogin(userId, userName, userIcon, gender, loginType, userInfo)
                .compose(mView.<HttpResponse<LoginBean>>bindToLife())
                .subscribe(new LoginObserver());
    }

    @Override
    public void getUserInvite(String phone) {
        ServerApi.getUserInvite(phone)
                .compose(mView.<HttpResponse<UserInviteBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<UserInviteBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UserInviteBean> response) {
                        // The invite lookup fails silently. There is no toast; the view only gets
                        // a result on a success code with a result.
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null) {
                            mView.setUserInvite(response.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    /**
     * Both login paths end the same way: a success hands the login to the view, any other code
     * shows the server's message.
     */
    private class LoginObserver implements Observer<HttpResponse<LoginBean>> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(HttpResponse<LoginBean> response) {
            // A success code without a result counts as a failure and shows the server's message.
            if (response.getCode() == Constant.CODE_SUC && response.getResult() != null) {
                mView.setLogin(response.getResult());
            } else {
                ToastUtils.showShort(response.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // onComplete is called after a network error too, because the login dialog closes only
            // there.
            if (mView != null) {
                mView.onComplete();
            }
        }

        @Override
        public void onComplete() {
            if (mView != null) {
                mView.onComplete();
            }
        }
    }
}
