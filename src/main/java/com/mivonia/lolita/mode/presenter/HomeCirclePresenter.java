/*
 * Fetches the home circle data and passes the reply to the view: a success code hands the result
 * to setHomeCircle, any other code shows the empty state, and a thrown error shows the error
 * state. Normal completion calls onComplete on the view only if mView is non-null. The request
 * goes through the view's bindToLife transformer before it is subscribed, so mView must be
 * non-null when getHomeCircle is called.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.HomeCircleBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.HomeCircleContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HomeCirclePresenter extends BasePresenter<HomeCircleContract.View> implements HomeCircleContract.Presenter {

    @Override
    public void getHomeCircle() {

        ServerApi.getHomeCircle()
                .compose(mView.<HttpResponse<HomeCircleBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<HomeCircleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<HomeCircleBean> response) {
                        // Only Constant.CODE_SUC counts as success; on any other code the result
                        // is never read.
                        if (response.getCode()== Constant.CODE_SUC){
                            mView.setHomeCircle(response.getResult());
                        }else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            mView.onComplete();
                        }
                    }
                });
    }
}
