/*
 * Links or unlinks a third-party login on the user's account through ServerApi and reports the
 * outcome to the view. Both requests subscribe an Observer that compares the response code with
 * Constant.CODE_SUC. On success the view gets setDataSuc with the login type that was bound or
 * unbound; otherwise the server's message is shown as a toast. Transport errors toast the
 * exception message. Both the error path and the completion path call the view's onComplete when a
 * view is attached.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.AccountSagetyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AccountSagetyPresenter extends BasePresenter<AccountSagetyContract.View>
        implements AccountSagetyContract.Presenter {

    @Override
    public void getBindOther(final String openId, final String unionId, final String token, final String nickName, final String login_type, String extra) {
        // The request is composed with the view's bindToLife transformer before subscribing, so
        // mView must be non-null when this method is called. It is dereferenced here without a
        // check.
        ServerApi.getBindOther(openId, unionId, token, nickName, login_type, extra)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> data) {
                        // A response that arrives with any code other than CODE_SUC counts as a
                        // failure. Its message is shown and setDataSuc is skipped, but onComplete
                        // still follows.
                        if (data.getCode() == Constant.CODE_SUC) {
                            mView.setDataSuc(login_type);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    // onComplete is not called after an error, so the error path shows the message
                    // and calls the view's completion callback itself.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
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


    @Override
    public void getUnBindOther(final String type) {
        // The same type string is passed back through setDataSuc, so the view learns which login
        // type the successful unbind applied to.
        ServerApi.getUnBindOther(type)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> data) {
                        if (data.getCode() == Constant.CODE_SUC) {
                            mView.setDataSuc(type);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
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
}
