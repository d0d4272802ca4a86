/*
 * Loads pages of users who praised or looked at a post, and follows or unfollows a user. Both list
 * requests feed the same view callbacks: showSuccess then onUserList on a success code, showEmpty
 * on any other code, and showError on a transport failure. Following passes the returned
 * FollowBean to onFollowAdd on success, while unfollowing passes nothing on. All four requests
 * call mView.onComplete on normal completion and never after an error.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.PostUserListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.ZanOrLookUserListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ZanOrLookUserListPresenter extends BasePresenter<ZanOrLookUserListContract.View> implements ZanOrLookUserListContract.Present {

    @Override
    public void getZanUserList(int page, int page_size) {
        // The praise list and the look list differ only in the ServerApi call made; their
        // observers handle replies identically.
        ServerApi.getPostUserZanList(page,page_size)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<PostUserListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PostUserListBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            mView.onUserList(response.getResult());
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows the error state only; the onComplete below does
                        // not run after onError.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after normal completion, so after a failed page the view sees
                        // showError but not onComplete.
                        mView.onComplete();
                    }


                });
    }

    @Override
    public void getLookUserList(int page, int page_size) {
        ServerApi.getPostUserLookList(page,page_size)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<PostUserListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PostUserListBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            mView.onUserList(response.getResult());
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
                        mView.onComplete();
                    }
                });
    }

    @Override
    public void getFollowAdd(int user_id) {
        // On success the returned FollowBean goes to onFollowAdd. Failure codes and transport
        // errors are silent, yet onComplete still follows a normal end.
        ServerApi.getFollowAdd(user_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<FollowBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.onFollowAdd(response.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }

    @Override
    public void getFollowDel(int user_id) {
        // Unfollowing sends no result to the view, whatever the reply code. The view hears only
        // onComplete after a normal end, and only while mView is not null.
        ServerApi.getFollowDel(user_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<FollowBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            mView.onComplete();
                        }
                    }
                });
    }
}
