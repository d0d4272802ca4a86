/*
 * Loads a video's detail and its comments, records a look at the video, and sends comment-praise
 * and praise requests. Detail loading sets the page state: showSuccess then setVideoDetail on a
 * success code, showEmpty otherwise, showError on a transport failure, and mView.onComplete after
 * normal completion. Comment loading passes the whole CommentBean to setComment on success and
 * otherwise does nothing. getVideoLook, getCommentPraise and getPraiseAdd send their requests and
 * ignore the replies, so the view learns nothing of their outcome.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CommentBean;
import com.mivonia.lolita.mode.bean.VideoDetailBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.VideoDetailContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.View> implements VideoDetailContract.Presenter {
    @Override
    public void getVideoDetail(int page, int page_size, int user_id, int video_id, int type_id,
                               int type) {
        // The six arguments go to ServerApi.getVideoDetail in the order they arrive, so callers
        // must supply page, page_size, user_id, video_id, type_id and type in that order.
        ServerApi.getVideoDetail(page,page_size,user_id,video_id,type_id,type)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<VideoDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<VideoDetailBean> response) {
                        // A success code switches the page to its content state before the detail
                        // is bound; any other code shows the empty state.
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            mView.setVideoDetail(response.getResult());
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows the error state; the view then gets no
                        // onComplete, because that callback follows only a normal end.
                        mView.showError();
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
    public void getCommentList(int type, int page, int page_size) {
        // This hands the whole CommentBean to setComment, not just its list. A failure code, an
        // error or completion all leave the view untouched.
        ServerApi.getCommentList(type,page,page_size)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<CommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CommentBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.setComment(response.getResult());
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

    @Override
    public void getVideoLook(int video_id) {
        // Records a look at the video. The request subscribes without bindToLife, so the stream
        // does not pass through the view's transformer, and mView is never touched.
        ServerApi.getVideoLook(video_id)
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
        // Sends the praise request for comment id with its type and praise_type; the reply, errors
        // and completion are ignored.
        ServerApi.getCommentPraise(id,type,praise_type)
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
    public void getPraiseAdd(int type, int typeId) {
        // type and typeId are forwarded unchanged to ServerApi.getPraiseAdd, and the reply is
        // ignored.
        ServerApi.getPraiseAdd(type,typeId)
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
}
