/*
 * Loads one order's details for the detail screen and reports when the user confirms receipt of
 * goods, moving the view between its success and empty states. getOrderDetail treats a success
 * code with a null result the same as a failure. receiveProductSuc handles its reply the way the
 * order-list presenter does: only a success code reaches onReceiveProductSuc. Both calls are
 * composed with the view's bindToLife transformer before subscribing.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.OrderDetailBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.OrderDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    @Override
    public void getOrderDetail(String orderId) {
        ServerApi.getMyOrderDetail(orderId)
                .compose(mView.<HttpResponse<OrderDetailBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<OrderDetailBean> response) {
                        // Both the success code and a non-null result are required. For example, a
                        // CODE_SUC reply whose result is null shows the empty state instead of
                        // passing null to setOrderDetailBean.
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null) {
                            mView.showSuccess();
                            mView.setOrderDetailBean(response.getResult());
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows the same empty state as a rejected or empty
                        // response, with no toast.
                        mView.showEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void receiveProductSuc(String id) {
        ServerApi.receiveProductSuc(id).compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // A non-success code only toasts the server message, and errors in onError
                        // are dropped, so on failure the view is never told anything.
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.onReceiveProductSuc();
                        } else {
                            ToastUtils.showShort(response.getMessage());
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
