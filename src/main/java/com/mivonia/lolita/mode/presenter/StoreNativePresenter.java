/*
 * Loads the store home data with one request that takes no parameters and pushes the result to the
 * attached view. The request is bound through bindToLife, so mView must be set before
 * getStoreNative is called.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.StoreNativeContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StoreNativePresenter extends BasePresenter<StoreNativeContract.View> implements StoreNativeContract.Presenter {

    @Override
    public void getStoreNative() {
        // A success code calls showSuccess and then setStoreNative, any other code shows the empty
        // state, and a transport failure shows the error state. The view's onComplete runs after
        // normal completion only, not after onError.
        ServerApi.getStoreIndexNew()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<StoreNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<StoreNewBean> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            StoreNewBean result = value.getResult();
                            mView.setStoreNative(result);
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
                        mView.onComplete();
                    }
                });
    }
}
