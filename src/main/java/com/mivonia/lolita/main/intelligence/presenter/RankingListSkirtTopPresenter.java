/*
 * Fetches ranking skirt lists and sends like or dislike votes through ServerApi, passing each
 * response to the contract's view. Each request is composed with mView.bindToLife() before it is
 * subscribed. Its Observer's onNext turns a success code into showSuccess followed by the result
 * handler, and any other code into showEmpty; onError calls showError. onSubscribe and onComplete
 * are empty, so the view hears nothing when a stream ends. Every method dereferences mView, which
 * comes from BasePresenter, so a view must be attached before any call.
 */
package com.mivonia.lolita.main.intelligence.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;
import com.mivonia.lolita.main.intelligence.contract.IRankingListSkirtTopContract;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RankingListSkirtTopPresenter extends BasePresenter<IRankingListSkirtTopContract.View> implements IRankingListSkirtTopContract.Presenter {

    @Override
    public void getData(int type) {
        ServerApi.getRankingListZhongCaoSkir(2)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<RankListSkirtTopBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RankListSkirtTopBean> response) {
                        // Only a code equal to Constant.CODE_SUC reaches setData, and showSuccess
                        // runs before it; a server reply with any other code shows the empty state
                        // rather than the error state.
                        if (response.getCode() == Constant.CODE_SUC) {

                            mView.showSuccess();
                            mView.setData(response.getResult());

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

                    }
                });
    }

    @Override
    public void getDataForRanking(int page, int pageSize) {
        // Paged variant: page and pageSize go straight into the request, and the result goes to
        // the same setData as getData, so the view cannot tell which call produced it.
        ServerApi.getRankingSkirtList(page, pageSize)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<RankListSkirtTopBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<RankListSkirtTopBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {

                            mView.showSuccess();
                            mView.setData(response.getResult());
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

                    }
                });
    }

    @Override
    public void likeSkirt(int dressId, int type, String from) {
        // likeSkirt and disLikeSkirt share one request, and which view callback fires depends only
        // on type, not on which of the two was called.
        isLikeSkirt(dressId, type, from);
    }

    @Override
    public void disLikeSkirt(int dressId, int type, String from) {
        isLikeSkirt(dressId, type, from);
    }

    public void isLikeSkirt(int dressId, int type, String from) {
        ServerApi.getSkirtDetailIsLike(dressId, type, from).
                compose(mView.bindToLife()).
                subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            // type 1 calls mView.likeSkirt(), and every other value, such as 2,
                            // calls mView.disLikeSkirt(); either call happens only after a success
                            // code.
                            if (type == 1)
                                mView.likeSkirt();
                            else mView.disLikeSkirt();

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

                    }
                });
    }

}
