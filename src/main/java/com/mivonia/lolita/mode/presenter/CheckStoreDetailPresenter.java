/*
 * Loads a store check's detail and its paged comments, and sends like and complaint requests for a
 * comment, all through ServerApi. The detail request drives the view's page state. A CODE_SUC
 * response shows content and passes the bean to setCheckStoreDetail, any other code shows the
 * empty state, and a transport error shows the error state. The comment-list request delivers the
 * list only on success, and it calls the view's onComplete when the stream ends or fails so the
 * view can end its loading. The like and complaint requests have empty handlers, so the view gets
 * nothing back from them.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.CheckStoreDetailBean;
import com.mivonia.lolita.mode.bean.CommentBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.CheckStoreDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CheckStoreDetailPresenter extends BasePresenter<CheckStoreDetailContract.View>
        implements CheckStoreDetailContract.Persenter {

    @Override
    public void getCheckStoreDetail(int checkId) {
        ServerApi.getCheckStoreDetail(checkId)
                .compose(mView.<HttpResponse<CheckStoreDetailBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<CheckStoreDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<CheckStoreDetailBean> data) {
                        // Non-success codes are treated as nothing to show and go to showEmpty.
                        // This is kept separate from the showError used for transport failures.
                        if (data.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            CheckStoreDetailBean bean = data.getResult();
                            mView.setCheckStoreDetail(bean);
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
    public void getCommentList(int integer, int page, int pageSize) {
        // The first argument is passed unchanged to ServerApi.getCommentList along with page and
        // pageSize. No paging state is kept here, so the caller supplies the page number for every
        // load.
        ServerApi.getCommentList(integer, page, pageSize)
                .compose(mView.<HttpResponse<CommentBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<CommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<CommentBean> data) {
                        // On a non-success code nothing is passed to the view, so the list it
                        // already holds is left as it was. onComplete still follows and ends the
                        // loading state.
                        if (data.getCode() == Constant.CODE_SUC) {
                            List<BaseCommentBean> beans = data.getResult().getList();
                            mView.setCommentList(beans);
                        }
                    }


                    // onComplete does not follow an error, so a failed page load tells the view
                    // to stop loading here as well.
                    @Override
                    public void onError(Throwable e) {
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
        // The response and any error are discarded by the empty handlers, so the view receives no
        // callback either way.
        ServerApi.getCommentPraise(id, type, mId)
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
    public void getComplaint(int id, int type, int mId) {
        // As with getCommentPraise, the result is discarded. The difference is the bindToLife
        // call, which needs mView to be attached when this method runs.
        ServerApi.getComplaint(id, type, mId)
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
