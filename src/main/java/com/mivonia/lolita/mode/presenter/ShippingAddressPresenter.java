/*
 * Loads the user's shipping addresses and deletes one by id. Each request is a ServerApi
 * observable composed with the view's bindToLife transformer and consumed by an anonymous
 * Observer. Results reach the view only when the response code equals Constant.CODE_SUC, and other
 * codes show the server message as a short toast. The list request also sets the view's page
 * state, while the delete request reports failures only as toasts.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ShippingAddressListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.ShippingAddressContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ShippingAddressPresenter extends BasePresenter<ShippingAddressContract.View> implements ShippingAddressContract.Presenter {

    @Override
    public void getShippingAddressList() {
        ServerApi.getShippingAddressList()
                .compose(mView.<HttpResponse<ShippingAddressListBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<ShippingAddressListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<ShippingAddressListBean> shippingAddressListBeanHttpResponse) {
                        // A success code hands the result bean to the view as is. Any other code
                        // still ends with showSuccess rather than an error state, so the page
                        // leaves its loading display, no list is delivered and the server message
                        // appears as a toast.
                        if (shippingAddressListBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            mView.onShippingAddressListBean(shippingAddressListBeanHttpResponse.getResult());
                        } else {
                            ToastUtils.showShort(shippingAddressListBeanHttpResponse.getMessage());
                            mView.showSuccess();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here instead of onNext, so
                        // onShippingAddressListBean is never called for them.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteShippingAddress(int id) {

        ServerApi
                .deleteAddress(id)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> shippingAddressListBeanHttpResponse) {
                        // Only a success code tells the view about the deletion. The id is not
                        // passed back, so the view must keep track of which entry it asked to
                        // remove.
                        if (shippingAddressListBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            mView.onDeleteShippingAddress();
                        } else {
                            ToastUtils.showShort(shippingAddressListBeanHttpResponse.getMessage());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a fixed toast text and leaves the view's state
                        // untouched.
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
