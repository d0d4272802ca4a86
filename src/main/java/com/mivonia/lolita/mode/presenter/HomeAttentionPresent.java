/*
 * Serves a followed-content feed screen. The feed and list loaders pick a ServerApi call,
 * subscribe through mView.bindToLife() and feed the result into the view. The follow, favorite,
 * praise, delete and complaint calls send their request and leave the reply unused. The feed
 * loaders call showSuccess on every reply before checking Constant.CODE_SUC: getCirclePost and
 * getAttentionTopicPostList then switch to the error state on a failure code, while getHome passes
 * the result either way. setIssuedAdd and getDataPoint subscribe without bindToLife, and
 * setIssuedAdd checks mView for null before each use.
 */
package com.mivonia.lolita.mode.presenter;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.DialogCheckApplyBean;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.IssuedBean;
import com.mivonia.lolita.mode.bean.MyAttentionTopicList;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.HomeAttentionContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeAttentionPresent extends BasePresenter<HomeAttentionContract.View> implements HomeAttentionContract.Presenter {
    /**
     * Loads the feed for uid from one of two sources and subscribes to either observable the same
     * way. showSuccess runs on every reply, and setHomeRecommend receives getResult() whether or
     * not the code is success, so the view has to handle whatever result a failure reply carries.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getHome(int uid, int type, int page, int pageSize) {
        Observable<HttpResponse<HomeBean>> homeNew;
        // types 1 and 2 use the paged home feed, every other type loads the user's posts
        if (type != 1 && type != 2) {
            // For example, type 3 sends getMyPost(uid, 3), and page and pageSize are not sent on
            // this path.
            homeNew = ServerApi.getMyPost(uid, type);
        } else {
            homeNew = ServerApi.getHome(uid, type, page, pageSize);
        }
        homeNew
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<HomeBean> response) {
                        mView.showSuccess();
                        if (response.getCode()== Constant.CODE_SUC) {
                            mView.setHomeRecommend(response.getResult());
                        } else {
                            mView.setHomeRecommend(response.getResult());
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
    public void getCirclePost(int circle_id, int page, String type, int pageSize) {
        // Only the success branch dereferences getResult().getData(). A failure code toasts the
        // message and switches to the error state.
        ServerApi.getCirclePost(circle_id, page, type, pageSize)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<HomeBean> response) {
                        // Because showSuccess runs before the code check, a failure code gives the
                        // view showSuccess followed by showError.
                        mView.showSuccess();
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setHome(response.getResult().getData());
                        } else {
                            // The ""+ concatenation turns a null message into the text "null"
                            // instead of passing null to the toast.
                            ToastUtils.showShort(""+response.getMessage());
                            mView.showError();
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
     * Adds the post to favorites. The reply and any error are not passed to the view.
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
     * Sends a praise through getPraiseAdd with a category argument, unlike the detail screen's
     * getPraiseAddNew. The reply is not read and no EventBus event is posted.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getPraiseAdd(int post_id, int category) {
        ServerApi.getPraiseAdd(post_id,category)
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
     * Deletes the post. Unlike the detail screen, it never calls back to the view, so no
     * confirmation or toast follows.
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
     * Runs the same essence check as the detail screen: setCheckEssence(post_id) only when the
     * code is success and getIs_apply() is 0, otherwise a toast of the server message.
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
     * Reports the data string without bindToLife. No outcome of the request reaches the view.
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
     * Loads the posts of one followed topic for the given type. It follows the getCirclePost
     * pattern: showSuccess on every reply, setTopicDetailPostList on success, and a toast plus
     * showError on a failure code.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getAttentionTopicPostList(int topic_id,String type) {
        ServerApi.getAttentionTopicPostList(topic_id,type)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<TopicDetailPostListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<TopicDetailPostListBean> response) {
                        mView.showSuccess();
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.setTopicDetailPostList(response.getResult());
                        }else {
                            ToastUtils.showShort(""+response.getMessage());
                            mView.showError();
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

    /**
     * Loads the followed-topic list, always passing 1 to getMyAttentionTopicList. A failure code
     * and a transport error both hand null to setMyAttentionTopicList, so the view sees the same
     * null in either case. This request never calls the view's onComplete.
     */
    @SuppressLint("CheckResult")
    @Override
    public void getMyAttentionTopicList() {
        ServerApi.getMyAttentionTopicList(1)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<MyAttentionTopicList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<MyAttentionTopicList> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setMyAttentionTopicList(response.getResult());
                        }else {
                            mView.setMyAttentionTopicList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setMyAttentionTopicList(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Publishes a post with its title, content, category, circle, image list, video url and tag
     * list. The PostUploadProgressBean is not sent to the server; it is only passed back to
     * setIssuedAdd alongside the IssuedBean on success. A transport error shows a fixed toast
     * message.
     */
    @SuppressLint("CheckResult")
    @Override
    public void setIssuedAdd(String title, String content, int category_id, int circle_id, List<String> imgList, String videoUrl, PostUploadProgressBean bean,List<String> tagList) {
        ServerApi.getPostAdd(title, content, category_id, circle_id,imgList,videoUrl,tagList)
                .subscribe(new Observer<HttpResponse<IssuedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<IssuedBean> response) {
                        if (mView != null) {
                            if (response.getCode() == Constant.CODE_SUC) {
                                IssuedBean data = response.getResult();
                                mView.setIssuedAdd(data,bean);
                            }
                            // This toast runs for success and failure codes alike, as long as
                            // mView is present.
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, mView is used only for this check; nothing else touches the
                        // view.
                        if (mView != null) {
                            ToastUtils.showShort("发布失败，请检查网络后重试。");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
