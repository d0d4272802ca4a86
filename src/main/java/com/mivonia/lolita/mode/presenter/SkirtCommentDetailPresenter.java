/*
 * Fetches one page of a comment's detail and sends praise for a comment, passing results from
 * ServerApi observables to the view. The detail request is composed with the view's bindToLife
 * transformer and chooses between success, empty and error states. The praise request is
 * subscribed to directly and only ever reports success.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.SkirtCommentDetailResultBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.SkirtCommentDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SkirtCommentDetailPresenter extends BasePresenter<SkirtCommentDetailContract.View> implements SkirtCommentDetailContract.Persenter {

    @Override
    public void getSkirtCommentDetail(int id, int page) {

        // id and page go to ServerApi unchanged, and no paging state is kept here, so the caller
        // decides which page comes next.
        ServerApi.getSkirtCommentDetail(id, page)
                .compose(mView.<HttpResponse<SkirtCommentDetailResultBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtCommentDetailResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtCommentDetailResultBean> skirtCommentDetailBeanHttpResponse) {
                        // Three checks must all pass before getDetail is handed to the view: a
                        // success code, a non-null result and a non-null detail. A success code
                        // with a null result falls through to showEmpty instead of throwing.
                        if (skirtCommentDetailBeanHttpResponse.getCode() == Constant.CODE_SUC && skirtCommentDetailBeanHttpResponse.getResult() != null
                                && skirtCommentDetailBeanHttpResponse.getResult().getDetail() != null ) {
                            // showSuccess runs before the data is handed over, so the view
                            // switches state first and then fills in the detail.
                            mView.showSuccess();
                            mView.onSkirtCommentDetail(skirtCommentDetailBeanHttpResponse.getResult().getDetail());
                        } else {
                            mView.showEmpty();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show the error state, which is kept apart
                        // from the empty state used for bad codes or missing detail.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCommentPraise(int skirtId) {
        ServerApi.getSkirtCommentPraise(skirtId)
                .subscribe(new Observer<HttpResponse<PostLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PostLikeBean> response) {
                        // Non-success codes and errors are dropped silently, so the view hears
                        // nothing unless the praise succeeded.
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.onPraiseSuc(response.getResult());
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
