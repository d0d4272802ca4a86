/*
 * Loads a circle's details and sends a circle action, reporting through the
 * HomeCircleDetailContract view. getCircleDetail maps a success code to showSuccess plus
 * setCircleDetail, any other code to showEmpty, and a transport error to showError. Both requests
 * are subscribed through mView.bindToLife().
 */
package com.mivonia.lolita.mode.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CircleDetailBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.HomeCircleDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomeCircleDetailPresenter extends BasePresenter<HomeCircleDetailContract.View> implements HomeCircleDetailContract.Presenter {
    /**
     * onError leaves out onComplete, so after a failed request the view only gets showError. After
     * any reply, onComplete runs once the stream ends normally.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getCircleDetail(int circle_id) {
        ServerApi.getCircleDetail(circle_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<CircleDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<CircleDetailBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            mView.setCircleDetail(response.getResult());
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

    /**
     * Sends the circle action request and toasts the server message on every reply, success or
     * not. Errors are silent and the view gets no callback from this request.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getCircleAction(int circle_id) {
        ServerApi.getCircleAction(circle_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        ToastUtils.showShort(response.getMessage());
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
