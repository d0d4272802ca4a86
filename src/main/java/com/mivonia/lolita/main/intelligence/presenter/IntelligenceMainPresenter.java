/*
 * Feeds the main intelligence screen from five ServerApi calls. These are a like toggle, two paged
 * loads taking a size and a next_id cursor, a filtered recommendation list, and a point lookup.
 * Each reply is checked against Constant.CODE_SUC. Successes go to a dedicated view callback,
 * while failures go to onMoreError or onRecommendError, in two cases together with a long toast of
 * the server message. Every request composes the view's bindToLife transformer, so mView must be
 * attached when a method is called.
 */
package com.mivonia.lolita.main.intelligence.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.MainInteligenceSkirtListBean;
import com.mivonia.lolita.main.intelligence.bean.MainIntelligenceSkirtResultBean;
import com.mivonia.lolita.main.intelligence.contract.IntelligenceMainContract;
import com.mivonia.lolita.mode.bean.IntelligencePointBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IntelligenceMainPresenter extends BasePresenter<IntelligenceMainContract.View>
        implements IntelligenceMainContract.Presenter {
    @Override
    public void isLikeSkirt(int id,int status,String token) {
        // Like toggle: a success code passes the sent id to the view. onComplete then calls
        // isLikeSkirtComplete whatever the code was. A transport error goes to onError instead and
        // so skips isLikeSkirtComplete, because RxJava ends a stream with one or the other.
        ServerApi.getSkirtDetailIsLike(id,status,token)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> entity) {
                        if (!isAttachView())return;
                        if(entity.getCode() == Constant.CODE_SUC){
                            mView.isLikeSkirt(id);
                        }else{
                            System.out.println("");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mView.isLikeSkirtComplete();
                    }
                });
    }

    @Override
    public void getDataSkirtList(String size,String next_id) {
        // Example: a page after next_id that returns a success code calls onDataSkirtList(result)
        // and then onComplete. A non-success code calls onMoreError and still onComplete. A
        // transport error calls onMoreError only.
        ServerApi.getIntelligenceSkirtList(size,next_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<MainInteligenceSkirtListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MainInteligenceSkirtListBean> entity) {
                        if (!isAttachView())return;
                        if(entity.getCode() == Constant.CODE_SUC){
                            mView.onDataSkirtList(entity.getResult());
                        }else{
                            mView.onMoreError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onMoreError();
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }

    @Override
    public void getDataSkirtResult(String size, String next_id) {
        // Same flow as getDataSkirtList but for the result list, except that a non-success code
        // also shows the server message in a long toast after onMoreError.
        ServerApi.getIntelligenceSkirtResult(size,next_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<MainIntelligenceSkirtResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MainIntelligenceSkirtResultBean> entity) {
                        if (!isAttachView())return;
                        if(entity.getCode() == Constant.CODE_SUC){
                            mView.onDataSkirtResult(entity.getResult());
                        }else{
                            mView.onMoreError();
                            ToastUtils.showLong(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onMoreError();
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }

    @Override
    public void getRecommendListData(String type, String stype, String color,
                                     String size, String season, int next_id) {
        // Sends the five String filter fields and an int next_id, all passed unchanged. Failures
        // go to onRecommendError, which is kept apart from the onMoreError used by the two paged
        // loads.
        ServerApi.getIntelligenceRecommendList(type,stype,color,size,season,next_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<MainInteligenceSkirtListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MainInteligenceSkirtListBean> entity) {
                        Log.i("todo_data", "onNext: " + entity.getResult());
                        if (!isAttachView()) return;
                        if (entity.getCode() == Constant.CODE_SUC) {
                            mView.onRecommendListResult(entity.getResult());
                        } else {
                            // The toast comes before onRecommendError here, which is the reverse
                            // of the order in getDataSkirtResult.
                            ToastUtils.showLong(entity.getMessage());
                            mView.onRecommendError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onRecommendError();
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });

    }


    @Override
    public void getPoint() {
        // The point lookup updates the view only on a success code. Other codes and transport
        // errors leave it as it was, and no completion callback reaches the view.
        ServerApi.getIntelligencePoint()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IntelligencePointBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<IntelligencePointBean> entity) {
                        if (!isAttachView()) return;
                        if (entity.getCode() == Constant.CODE_SUC) {
                            mView.onPoint(entity.getResult());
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
