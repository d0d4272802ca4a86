/*
 * Loads result lists into the view through two requests, one keyed by an int id and one with no
 * arguments. Both return HttpResponse<BruchSkirtResultListBean> and are handled the same way. A
 * code equal to Constant.CODE_SUC switches the view to success and passes the result to setData.
 * Any other code shows the empty state, and a transport error shows the error state. Both requests
 * compose the view's bindToLife transformer, so mView must be set before either method is called.
 */
package com.mivonia.lolita.main.intelligence.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.BruchSkirtResultListBean;
import com.mivonia.lolita.main.intelligence.contract.BruchSkirtResultContract;
import com.mivonia.lolita.mode.callback.HttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BruchSkirtResultPresenter extends BasePresenter<BruchSkirtResultContract.View>
        implements BruchSkirtResultContract.Presenter {
    @Override
    public void getResultBruchCheckList(int id) {
        // Example: a reply with code Constant.CODE_SUC calls showSuccess and then setData(result),
        // in that order. A reply with any other code never reaches setData.
        ServerApi.getBrechSkirtResultCheckList(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<BruchSkirtResultListBean>>() {
                    // The Disposable is not stored, so the presenter cannot cancel this request on
                    // its own.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<BruchSkirtResultListBean> httpResponse) {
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

    @Override
    public void getResultBruchWeekend() {
        // Same handling as getResultBruchCheckList, but without an id. Both methods write to the
        // same setData, so if both run, whichever reply arrives last decides what the view shows.
        ServerApi.getBrechSkirtResultWeekend()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<BruchSkirtResultListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<BruchSkirtResultListBean> httpResponse) {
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
