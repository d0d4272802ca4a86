/*
 * Runs keyword search and topic post lists, and sends post actions: follow, favorite, praise,
 * delete, complaint and an essence-application check. Only the search, topic-list and check
 * methods report back to the view. The follow, favorite, praise, delete and complaint methods send
 * their request and discard both the response and any error. Search and topic lists show the error
 * state only for page 1, so a failed later page keeps the items already shown. The essence check
 * opens the view's next step only when the server says the post has no application yet.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.DialogCheckApplyBean;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.SearchContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 搜索
 */

public class SearchPresenter extends BasePresenter<SearchContract.View>implements SearchContract.Presenter {

    /**
     * Searches for key within type and returns the requested page. A success code shows the result
     * through setSearch. A failure code shows the empty state only on page 1. For example, page 2
     * returning a failure code leaves the page 1 results untouched.
     */
    @Override
    public void getSearch(String key, int type, int page) {

        ServerApi.getSearch(key,type,page)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<HomeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<HomeBean> homeBeanHttpResponse) {

                if (homeBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                    mView.showSuccess();
                    HomeBean result = homeBeanHttpResponse.getResult();
                    mView.setSearch(result);
                }else {
                    if (page==1){
                        mView.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error on page 1 shows the error state. On a later page it shows nothing, and
                // the view's onComplete is not reached because onError ends the stream.
                if (page==1) {
                    mView.showError();
                }
            }

            @Override
            public void onComplete() {
                if (null != mView) mView.onComplete();
            }
        });
    }

    @Override
    public void getFollowAdd(int id) {
        // Sends the follow request only. The response is ignored, so the view's follow state does
        // not change from here.
        ServerApi.getFollowAdd(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<FollowBean> followBeanHttpResponse) {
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
    public void getFavoriteAdd(int id) {
        // Adds the post to favorites. The outcome is not reported to the view.
        ServerApi.getFavoriteAdd(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> voidSimpleResponse) {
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
    public void getPraiseAdd(int id, int type) {
        // id and type are forwarded unchanged. Neither the server response nor an error reaches
        // the view.
        ServerApi.getPraiseAdd(id, type)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> voidSimpleResponse) {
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
    public void getDelPost(int id) {
        // The view is not told whether the deletion succeeded.
        ServerApi.getDelPost(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> followBeanHttpResponse) {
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
    public void getComplaint(int type, int f_type, int postId) {
        // type, f_type and postId are forwarded to the complaint endpoint as given. The result is
        // discarded.
        ServerApi.getComplaint(type, f_type, postId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> followBeanHttpResponse) {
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
     * Asks the server whether the post already has an essence application before the view goes on.
     */
    @Override
    public void getCheckEssence( int post_id) {
        //请求校验
        ServerApi.getCheckEssence(post_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<DialogCheckApplyBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<DialogCheckApplyBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            DialogCheckApplyBean result = response.getResult();

                            // An is_apply of 0 calls setCheckEssence with the post_id from the
                            // request, not from the response. Any other value, like a failure
                            // code, only toasts the server message.
                            if (result.getIs_apply() == 0) {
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

    @Override
    public void getTopicDetailPostList(int topicId, int type, int page, String key) {
        // ServerApi takes page first, so the arguments are reordered here rather than passed in
        // the method's own order.
        ServerApi.getTopicDetailPostList(page,  topicId,type, key)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<TopicDetailPostListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<TopicDetailPostListBean> response) {
                        // A success code shows the whole result through setTopicDetailPostList. A
                        // failure code only toasts and leaves the view state unchanged on every
                        // page.
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            mView.setTopicDetailPostList(response.getResult());
                        }else {
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of passing null to the toast.
                            ToastUtils.showShort(""+response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getSearch, only a first-page error replaces the list with the
                        // error state.
                        if (page == 1) {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) mView.onComplete();
                    }
                });
    }
}
