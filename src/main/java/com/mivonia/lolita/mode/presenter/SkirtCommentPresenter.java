/*
 * Loads a page of comments for an item and sends praise for a comment. The list request is
 * composed with the view's bindToLife transformer and answers through either onSkirtCommentList or
 * onSkirtCommentListError. The praise request reports only success.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.SkirtCommentListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.SkirtCommentContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SkirtCommentPresenter extends BasePresenter<SkirtCommentContract.View> implements SkirtCommentContract.Presenter {

    @Override
    public void getSkirtCommentList(int id, int page, int pageSize, int type) {
        // id, page, pageSize and type go to ServerApi unchanged. No paging state is kept here, so
        // the caller tracks which page it asked for.
        ServerApi.getSkirtCommentList(id, page, pageSize, type)
                .compose(mView.<HttpResponse<SkirtCommentListBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtCommentListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtCommentListBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.onSkirtCommentList(response.getResult());
                        } else {
                            // A non-success code is passed on as a null list, so
                            // onSkirtCommentList must accept null. Transport failures use the
                            // separate error callback instead.
                            mView.onSkirtCommentList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onSkirtCommentListError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCommentPraise(int skirtId) {
        // This observable is not composed with bindToLife, and only a success code reaches the
        // view. Failure codes and errors produce no callback at all.
        ServerApi.getSkirtCommentPraise(skirtId)
                .subscribe(new Observer<HttpResponse<PostLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PostLikeBean> response) {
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
