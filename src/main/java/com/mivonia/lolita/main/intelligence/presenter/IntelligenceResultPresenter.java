/*
 * Loads one result list with a single request that takes no arguments, and maps the reply onto the
 * view's load states. A code equal to Constant.CODE_SUC shows success and then passes the result
 * to setData. Any other code shows the empty state, and a transport error shows the error state.
 * The request composes the view's bindToLife transformer, so mView must be attached when getData
 * is called.
 */
package com.mivonia.lolita.main.intelligence.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceResultListBean;
import com.mivonia.lolita.main.intelligence.contract.IntelligenceResultContract;
import com.mivonia.lolita.mode.callback.HttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IntelligenceResultPresenter extends BasePresenter<IntelligenceResultContract.View>
        implements IntelligenceResultContract.Presenter {
    @Override
    public void getData() {
        ServerApi.getZhongCaoResult()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IntelligenceResultListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // setData is reached only after showSuccess, so the view is already in its
                    // success state when the data arrives.
                    @Override
                    public void onNext(HttpResponse<IntelligenceResultListBean> httpResponse) {
                        if(httpResponse.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            mView.setData(httpResponse.getResult());
                        }else{
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
