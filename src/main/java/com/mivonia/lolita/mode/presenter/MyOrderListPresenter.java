/*
 * Fetches a page of the user's orders, filtered by status, and reports when the user confirms
 * receipt of goods. Each result goes to the order-list view. Both calls go through ServerApi, are
 * composed with the view's bindToLife transformer, and are handled by an anonymous RxJava Observer
 * that compares the response code with Constant.CODE_SUC. The presenter keeps no state of its own
 * and only reads mView from BasePresenter.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.MyOrderInfoListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.MyOrderListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyOrderListPresenter extends BasePresenter<MyOrderListContract.View> implements MyOrderListContract.Presenter {
    @Override
    public void getOrderList(String status, int currentPage) {
        // On a success code the result goes to setOrderListBean. Any other code, or a transport
        // error, calls showSuccess instead, so the view leaves its loading state without getting
        // new data. The status and page number are passed through unchanged.
        ServerApi.getMyOrderList(status, currentPage)
                .compose(mView.<HttpResponse<MyOrderInfoListBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<MyOrderInfoListBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MyOrderInfoListBean> httpResponse) {
                        if(httpResponse.getCode()== Constant.CODE_SUC){
                            mView.setOrderListBean(httpResponse.getResult());
                        }else {
                            mView.showSuccess();
                            // The server message is toasted only when a reply comes back with a
                            // non-success code. Transport errors go to onError, which shows no
                            // toast.
                            ToastUtils.showLong(httpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                      mView.showSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void receiveProductSuc(String id) {
        // A failed request reaches onError and does nothing, and a non-success code only shows a
        // toast. So onReceiveProductSuc is the view's only sign that the receipt was accepted.
        ServerApi.receiveProductSuc(id).compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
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
