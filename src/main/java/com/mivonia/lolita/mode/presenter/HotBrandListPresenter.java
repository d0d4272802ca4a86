/*
 * Requests the hot brand list for a type and key and hands a successful result to
 * setHotBrandListBean. A non-success code shows the server message as a long toast and then the
 * empty state. A thrown error shows the empty state without a toast, so this presenter has no
 * separate error state. mView must be non-null when the request starts, because bindToLife is
 * called on it.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.HotBrandListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.HotBrandListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HotBrandListPresenter extends BasePresenter<HotBrandListContract.View> implements HotBrandListContract.Presenter {

    @Override
    public void getHotBrandList(String type, int key) {

        ServerApi.getHotBrand(type,key)
                .compose(mView.<HttpResponse<HotBrandListBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<HotBrandListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<HotBrandListBean> response) {

                        if (response.getCode()== Constant.CODE_SUC){
                            mView.setHotBrandListBean(response.getResult());
                        }else{
                            // The message is shown as a toast before showEmpty. onComplete is left
                            // empty, so the view gets no completion callback from this presenter.
                            ToastUtils.showLong(response.getMessage());
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
