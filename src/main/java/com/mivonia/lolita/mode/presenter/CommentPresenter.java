/*
 * Loads a comment's paged replies and sends like requests for the comment or for one of its
 * replies through ServerApi. getReplyList uses the page number to decide how failures appear. Only
 * the first page switches the view to the empty or error state, while later pages leave existing
 * content in place. On success it shows content and passes the whole CommentReplyBean to
 * setReplyList. Both the completion and error paths call the view's onComplete. The two like
 * requests discard their responses and errors.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CommentReplyBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.CommentContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Persenter {

    @Override
    public void getReplyList(int cId, int page) {
        ServerApi.getReplyList(cId, "",page)
                .compose(mView.<HttpResponse<CommentReplyBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<CommentReplyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<CommentReplyBean> data) {
                        if (data.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            CommentReplyBean beans = data.getResult();
                            mView.setReplyList(beans);
                        } else {
                            // A failed later page, such as page 3, changes no view state, so
                            // replies already loaded stay visible. Only page 1 falls back to
                            // showEmpty.
                            if(page==1) {
                                mView.showEmpty();
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Transport errors follow the same page rule. Page 1 shows the error
                        // state, while page 2 or later only ends loading through onComplete below.
                        if(page==1) {
                            mView.showError();
                        }
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getCommentPraise(int id, int type, int mId) {
        // mView must be attached here because bindToLife is called on it. The like response itself
        // is ignored.
        ServerApi.getCommentPraise(id, type, mId)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> data) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getReplyPraise(int id, int type, int mId) {
        // This works the same as getCommentPraise but targets a reply. mView must be non-null for
        // bindToLife, and the response is ignored.
        ServerApi.getReplyPraise(id, type, mId)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> data) {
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
