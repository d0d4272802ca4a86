/*
 * Loads one page of new-user gift activities and hands it to the view. The view is switched to its
 * error state when the server rejects the request or the call fails. The single Observer sends a
 * CODE_SUC response to setActionData, sends anything else to showError, and calls showSuccess when
 * the stream completes.
 */
package com.mivonia.lolita.mode.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.NewUserGiftActivityListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.NewUserActionContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NewUserActionPresenter extends BasePresenter<NewUserActionContract.View> implements NewUserActionContract.Presenter {
    @Override
    public void getActionData(int page) {
        ServerApi.getNewUserActivity(page)
                .compose(mView.<HttpResponse<NewUserGiftActivityListBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<NewUserGiftActivityListBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HttpResponse<NewUserGiftActivityListBean> response) {
                        if (response.getCode() == Constant.CODE_SUC && response != null) {
                            mView.setActionData(response.getResult());
                        } else {
                            // The toast is skipped when the message is null or empty, but
                            // showError is still called after it.
                            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showShort(response.getMessage() + "");
                            }
                            mView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        // This runs after onNext when the stream ends normally. So a response with
                        // a failing code ends with showError followed by showSuccess. Only onError
                        // leaves showError as the last call the view receives.
                        mView.showSuccess();
                    }
                });
    }
}
