/*
 * Backs a screen that lists the user's reminders and changes a single reminder. getMyRemind loads
 * one page filtered by type and moves the view between its success, empty and error states.
 * getRemind sends the change and only toasts the server's reply. Both requests are bound through
 * bindToLife, so mView must be attached before either is called.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SkirtMyMoneyBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.SkirtMyMoneyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SkirtMyMoneyPresenter extends BasePresenter<SkirtMyMoneyContract.View> implements SkirtMyMoneyContract.Presenter {

    @Override
    public void getMyRemind(int pageNum, int pageSize, int type) {
        // A success code calls showSuccess and then setMyRemind, and any other code shows the
        // empty state. The view's onComplete runs only on normal completion, so after a transport
        // error the view gets showError but not onComplete.
        ServerApi.getMyRemind(pageNum, pageSize, type)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtMyMoneyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtMyMoneyBean> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            SkirtMyMoneyBean result = value.getResult();
                            mView.setMyRemind(result);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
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
    public void getRemind(int zc_id, int type, int is_remind) {
        // The view is never told which reminder changed. The reply message is toasted whatever its
        // code, and a failed request shows nothing because onError is empty; only normal
        // completion reaches the view's onComplete.
        ServerApi.getRemind(zc_id, type, is_remind)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> value) {
                        ToastUtils.showShort(value.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {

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
