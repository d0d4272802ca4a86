/*
 * Drives a post detail screen: each method starts one ServerApi request, subscribes an anonymous
 * Observer and turns the reply into calls on the view held in mView by BasePresenter. Most
 * requests pass through mView.bindToLife() before subscribing, while getPraiseAdd,
 * getCommentPraise and getDataPoint subscribe directly. A reply counts as success only when
 * getCode() equals Constant.CODE_SUC. The loaders call showSuccess before handing the result over,
 * and several action methods leave the reply unused. No state is kept here besides the inherited
 * view, and mView must be set before calling any method that composes with bindToLife, since it is
 * read while the request is built.
 */
package com.mivonia.lolita.mode.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.CommentBean;
import com.mivonia.lolita.mode.bean.DetailsBean;
import com.mivonia.lolita.mode.bean.DialogCheckApplyBean;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.MyLikeNewBean;
import com.mivonia.lolita.mode.bean.PostActBean;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.DetailsContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailsPresenter extends BasePresenter<DetailsContract.View> implements DetailsContract.Presenter {
    /**
     * Loads one post by id. A success code shows the content state and passes the result to
     * setDetails. Any other code toasts the server message and shows the empty state, and a
     * transport error shows the error state. RxJava runs onComplete only after a normal finish, so
     * after an error the view gets showError but not onComplete.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDetails(int postId) {
        ServerApi.getPostDetails(postId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<DetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<DetailsBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            mView.setDetails(response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void getCommentList(int refer_id, int page, int size) {
        // Only a success code updates the view; other codes and transport errors are dropped
        // without a word, though both still reach mView.onComplete. getResult().getList() is
        // passed on as it stands, so the view has to accept whatever list the server sends back.
        ServerApi.getCommentList(refer_id, page, size)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<CommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<CommentBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            // The result object is read without its own null check, so a success
                            // reply has to carry a body for this line to work.
                            List<BaseCommentBean> data = response.getResult().getList();
                            mView.setCommentList(data);
                        }
                    }

                    // A transport error ends the load the same way a normal finish does, so the
                    // view's onComplete runs on both ends of the stream.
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

    /**
     * Asks the server to add the post to favorites. The reply and any error are not passed on, so
     * the view gets no callback from this call.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getFavoriteAdd(int post_id) {
        ServerApi.getFavoriteAdd(post_id)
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

    /**
     * Sends a praise of the given praiseType for the post through getPraiseAddNew, without
     * bindToLife. On a success code it first posts a HomeItemBean on the default EventBus for any
     * subscriber registered for that type, and then hands the PostLikeBean to onPraiseSuc. Failure
     * codes and errors do nothing.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getPraiseAdd(int post_id, int praiseType) {
        ServerApi.getPraiseAddNew(post_id,praiseType)
                .subscribe(new Observer<HttpResponse<PostLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PostLikeBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            // Only the praise field is set on this new bean, copied from the type
                            // in the reply.
                            HomeItemBean bean = new HomeItemBean();
                            bean.setPraise(response.getResult().getType());
                            EventBus.getDefault().post(bean);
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

    /**
     * Sends a follow request for user_id. The FollowBean reply is not read.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getFollowAdd(int user_id) {
        ServerApi.getFollowAdd(user_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<FollowBean> response) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a comment praise for comment_id under refer_id with praiseType. It is subscribed
     * without bindToLife and does nothing with the reply.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getCommentPraise(int comment_id, int refer_id, int praiseType) {
        ServerApi.getCommentPraise(comment_id,refer_id,praiseType)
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

    /**
     * Deletes the post. Only a success code toasts the server message and calls setDelPostSuc. A
     * failure code or a transport error leaves the view unchanged and shows nothing.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDelPost(int post_id) {
        ServerApi.getDelPost(post_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            ToastUtils.showShort(response.getMessage());
                            mView.setDelPostSuc();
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

    /**
     * Files a complaint on the post with the given type and reason. The reply is not read.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getComplaint(int post_id, int type, int reason) {
        ServerApi.getComplaint(post_id, type, reason)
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

    /**
     * Checks the post for essence. With a success code and getIs_apply() equal to 0, the view gets
     * setCheckEssence(post_id). A nonzero is_apply or a failure code only toasts the server
     * message, and a transport error is ignored.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getCheckEssence(int post_id) {
        ServerApi.getCheckEssence(post_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<DialogCheckApplyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<DialogCheckApplyBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            if (response.getResult().getIs_apply() == 0) {
                                // post_id comes from the method argument captured by the observer,
                                // not from the reply.
                                mView.setCheckEssence(post_id);
                            } else {
                                ToastUtils.showShort(response.getMessage());
                            }
                        } else {
                            ToastUtils.showShort(response.getMessage());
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

    /**
     * Reports the data string to the server without bindToLife. No branch of the reply handling
     * touches the view.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getDataPoint(String data) {
        ServerApi.getPostDataPoint(data)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {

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

    /**
     * Loads a page of recommended posts through getCecommendPostList. A success code shows the
     * content state and passes the MyLikeNewBean to onRecommendPostList, while a failure code only
     * lets the stream end. onError and onComplete both call the view's onComplete, so the load is
     * closed either way.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getRecommendPostList(int page, int page_size) {
        ServerApi.getCecommendPostList(page, page_size)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<MyLikeNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MyLikeNewBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            mView.onRecommendPostList(response.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }

    /**
     * Loads activity data by act_id. A success code shows the content state and passes the
     * PostActBean to onPostAct. A failure code is ignored and a transport error is only logged, so
     * the view keeps its current state and gets no onComplete.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getPostAct(int act_id) {
        ServerApi.getPostAct(act_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<PostActBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PostActBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            mView.onPostAct(response.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "onError: ");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends actVote for vote_id. Only a success code passes the updated PostActBean to onActVote,
     * but the server message is toasted in every case, so a rejected vote still reaches the user.
     */
    @SuppressLint("CheckResult")
    @Override
    public void actVote(int vote_id) {
        ServerApi.actVote(vote_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<PostActBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PostActBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.onActVote(response.getResult());
                        }
                        // This sits outside the success check, so it runs for every reply.
                        ToastUtils.showShort(response.getMessage());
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
