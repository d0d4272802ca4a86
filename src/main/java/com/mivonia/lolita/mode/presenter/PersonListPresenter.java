/*
 * Loads one page of a user list, chosen by type as followed users, fans or search results, and
 * follows or unfollows users from it. The three sources return the same response type, so one
 * Observer handles all of them. A failure code or a transport error replaces the list with the
 * empty or error state for every page, not only the first. Follow changes pass the server's follow
 * value to setFollow, and the view's onComplete runs whether the request succeeds or fails.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.IssuedPersonBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.PersonListContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 个人关注列表
 */

public class PersonListPresenter extends BasePresenter<PersonListContract.View>implements PersonListContract.Presenter {

    /**
     * Type 0 requests followed users and type 1 requests fans, both paged by page and pageSize.
     * Any other type runs a user search by key that passes pageSize but not page. For example,
     * type 2 with page 3 fetches the same search request as page 1. key is only used by the search
     * branch.
     */
    @Override
    public void getFollowList(int type, int page,String key, int pageSize) {
        Observable<HttpResponse<IssuedPersonBean>> api;
        if (type == 0){
            //我的关注
            api = ServerApi.getFollowList(page,pageSize);
        }else if (type ==1){
            //粉丝列表
            api = ServerApi.getFollowFansList( page, pageSize);
        }else {
            //搜索
            api = ServerApi.getSearchUser(key, pageSize);
        }

        api.compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IssuedPersonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<IssuedPersonBean> followsListHttpResponse) {
                        // A success code passes the page's list to setFollowList.
                        if (followsListHttpResponse.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            List<IssuedPersonBean.ListBean> list = followsListHttpResponse.getResult().getList();
                            mView.setFollowList(list);
                        } else {
                            // A failure code toasts the server message and shows the empty state,
                            // whatever page was requested.
                            ToastUtils.showShort(followsListHttpResponse.getMessage());
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The error state is shown for every page, and the view's onComplete is
                        // not called on this path.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) mView.onComplete();
                    }
                });
    }

    @Override
    public void getFollowAdd(int id) {
        ServerApi.getFollowAdd(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<FollowBean> followBeanHttpResponse) {
                        // Only a success code changes the follow state, using the value the server
                        // returns.
                        if(followBeanHttpResponse.getCode() == Constant.CODE_SUC){
                            mView.setFollow(followBeanHttpResponse.getResult().getFollow());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view's onComplete also runs on error, so it is called once the
                        // request ends either way.
                        if (null != mView) mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) mView.onComplete();
                    }
                });
    }

    @Override
    public void getFollowDel(int id) {
        // Same flow as getFollowAdd on the unfollow endpoint, reported through the same setFollow
        // callback.
        ServerApi.getFollowDel(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<FollowBean> followBeanHttpResponse) {
                        if(followBeanHttpResponse.getCode() == Constant.CODE_SUC){
                            mView.setFollow(followBeanHttpResponse.getResult().getFollow());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mView) mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) mView.onComplete();
                    }
                });
    }
}
