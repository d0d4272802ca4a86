/*
 * Loads one used item's detail and its comment list for the view, and sends favourite and
 * comment-praise requests whose replies are not passed on. Detail loading drives the page state:
 * showSuccess then setUsedDeta on a success code with a result, showEmpty otherwise, and showError
 * on a transport failure. Comment loading feeds only setCommentList, and it ends the view's
 * loading with mView.onComplete on either terminal event.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.CommentBean;
import com.mivonia.lolita.mode.bean.UsedItemBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.UsedDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UsedDetailPresenter extends BasePresenter<UsedDetailContract.View> implements UsedDetailContract.Presenter {
    @Override
    public void getUsedDetail(int id) {
        ServerApi.getUsedDetail(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<UsedItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UsedItemBean> response) {
                        // The null check on getResult means a success code with no body shows the
                        // empty state instead of binding data.
                        if(response.getCode() == Constant.CODE_SUC && response.getResult() != null){
                            mView.showSuccess();
                            mView.setUsedDeta(response.getResult());
                        } else {
                            mView.showEmpty();
                        }
                    }

                    // Transport failures switch the page to its error state. onComplete is empty
                    // for this request, so the detail load never calls mView.onComplete.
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
    public void getCommentList(int type_id, int page, int page_size) {
        // type_id, page and page_size are forwarded unchanged to ServerApi.getCommentList.
        ServerApi.getCommentList(type_id,page,page_size)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<CommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CommentBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            // Only the list inside CommentBean reaches the view. A failure code
                            // calls nothing here, leaving the view to hear only the later
                            // onComplete.
                            List<BaseCommentBean> list = response.getResult().getList();
                            mView.setCommentList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal events call mView.onComplete, so the view ends its loading
                        // on a comment page whether the request succeeded or failed.
                        if(mView != null){
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getFavoriteAdd(int type_id) {
        // Adds the item identified by type_id to favourites. This presenter ignores both the reply
        // and any error, so the view is never told the outcome.
        ServerApi.getFavoriteAdd(type_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {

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
    public void getCommentPraise(int id, int type, int praise_type) {
        // Unlike the other requests here, this one subscribes without compose(mView.bindToLife()),
        // so its stream does not pass through the view's transformer. Its reply and errors are
        // ignored as well.
        ServerApi.getCommentPraise(id,type,praise_type)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {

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
