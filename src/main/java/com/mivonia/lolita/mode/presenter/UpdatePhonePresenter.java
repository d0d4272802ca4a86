/*
 * Drives the phone-number screens: each method sends one request through ServerApi and maps the
 * reply onto callbacks of the view that BasePresenter holds as mView. A method builds the request
 * observable, passes it through the view's bindToLife transformer with compose, and subscribes an
 * anonymous Observer. In onNext, the reply's code is compared with Constant.CODE_SUC to pick a
 * success or error callback. onError and onComplete mostly end the view's loading state through
 * mView.onComplete. The requests keep no state of their own between calls, so their only shared
 * link is mView.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.LoginBean;
import com.mivonia.lolita.mode.bean.UserInviteBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.UpdatePhoneContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneContract.View> implements UpdatePhoneContract.Presenter {

    @Override
    public void getSendCode(String account_id,String area_code,String phone) {
        // Requests a verification code for the account, area code and phone given. mView must be
        // non-null at this point, because bindToLife is called on it before anything is
        // subscribed.
        ServerApi.getSendCode(account_id,area_code,phone)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // A reply whose code differs from CODE_SUC still arrives in onNext, not
                        // onError, so the server's message is toasted here. Appending "" turns a
                        // null message into the text "null" before it reaches ToastUtils.
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.setSendCode();
                        } else {
                            ToastUtils.showLong(response.getMessage() + "");
                            mView.setSendCodeError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows no toast here; it only tells the view that
                        // sending failed, and the null check skips even that once mView is null.
                        if(mView != null){
                            mView.setSendCodeError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Under the Observer contract this runs only when no error was signalled,
                        // so after a failed send the view gets setSendCodeError but not
                        // onComplete.
                        if(mView != null){
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getBindPhone(String phone,String area_code, String otherId, int platform,
                             String code) {
        Observable<HttpResponse<LoginBean>> observable;
        // Platform 2 sends null in place of otherId, so the bind carries no third-party id; any
        // other value forwards otherId. For example, platform 2 with otherId "abc" still sends
        // null, while platform 1 sends "abc".
        if(platform == 2){
            observable= ServerApi.getBindPhone(phone,area_code,null,code);
        } else {
            observable= ServerApi.getBindPhone(phone,area_code,otherId,code);
        }
        observable.compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<LoginBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            // Only a success code hands the LoginBean result to the view; the
                            // toast below runs for every reply, whatever its code.
                            mView.setBindPhone(response.getResult());
                        }
                        // A failed request shows its error message in onError.
                        ToastUtils.showShort(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Appending "" keeps a null exception message from reaching ToastUtils as
                        // null. The view's onComplete is called here because the onComplete below
                        // never follows an error, so both ways a request can end reach the view.
                        ToastUtils.showShort(e.getMessage() + "");
                        if(mView != null){
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getCheckPhone(String phone, String captcha,String area_code) {
        // Checks the phone and captcha with the server. Only a success code calls setCheckPhone;
        // any other code toasts the server message and leaves the view's state to the terminal
        // callbacks below.
        ServerApi.getCheckPhone(phone,captcha,area_code)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.setCheckPhone();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getBindPhone, an error toasts its message and still ends the
                        // view's loading, since onComplete is not delivered after onError.
                        ToastUtils.showShort(e.getMessage() + "");
                        if(mView != null){
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getUserInvite(String phone ) {
        // Looks up invite data for the phone. Only a success reply reaches the view through
        // setUserInvite. Failure codes, errors and completion leave the view untouched, so this
        // call never triggers mView.onComplete.
        ServerApi.getUserInvite(phone)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<UserInviteBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UserInviteBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            UserInviteBean userInviteBean = response.getResult();
                            mView.setUserInvite(userInviteBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
