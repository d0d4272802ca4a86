/*
 * Backs a home screen of intelligence data with three requests. A full load sets the view's
 * success, empty or error state, a like toggle reports back to the view, and a load-more keyed by
 * a nextId cursor returns RankListSkirtTopBean. Each reply's code is compared with
 * Constant.CODE_SUC, and every request composes the view's bindToLife transformer, so mView must
 * be attached at call time. All three show the error state on a transport error. The like and
 * load-more requests also call the view's onComplete when they finish normally.
 */
package com.mivonia.lolita.main.intelligence.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.MainHomeIntelligenceListBean;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;
import com.mivonia.lolita.main.intelligence.contract.IMainHomeIntelligenceContract;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MainHomeIntelligencePresent extends BasePresenter<IMainHomeIntelligenceContract.View>
        implements IMainHomeIntelligenceContract.Presenter {
    @Override
    public void getOrRefreshData() {
        // A success code calls showSuccess and then setOrRefreshData, and any other code calls
        // showEmpty. onComplete does nothing here, so the state set in onNext or onError stands.
        ServerApi.getMainHomeIntelligenceResult()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<MainHomeIntelligenceListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MainHomeIntelligenceListBean> httpResponse) {
                        if(httpResponse.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            mView.setOrRefreshData(httpResponse.getResult());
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
    public void isLikeSkirt(int id,int status,String token) {
        // On a success code the view receives status, not the id that was sent. A transport error
        // shows the screen's error state. A normal finish calls onComplete whether or not the code
        // was a success.
        ServerApi.getSkirtDetailIsLike(id,status,token)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(SimpleResponse<Void> entity) {
                        if(entity.getCode() == Constant.CODE_SUC){
                            mView.isLikeSkirt(status);
                        }else{
                            System.out.println("");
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

    @Override
    public void getIntelligenceLoadMoreSkirt(String nextId) {
        // A success code passes the page to setIntelligenceLoadMoreSkirt. Any other code shows the
        // server message in a short toast, leaves the view's data unchanged and is still followed
        // by onComplete. Example: a failed transport calls showError and never onComplete, because
        // RxJava ends the stream with onError instead.
        ServerApi.getIntelligenceLoadMoreSkirt(nextId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<RankListSkirtTopBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }
                    @Override
                    public void onNext(HttpResponse<RankListSkirtTopBean> entity) {
                        if(entity.getCode() == Constant.CODE_SUC){
                            mView.setIntelligenceLoadMoreSkirt(entity.getResult());
                        }else{
                            ToastUtils.showShort(entity.getMessage());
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
