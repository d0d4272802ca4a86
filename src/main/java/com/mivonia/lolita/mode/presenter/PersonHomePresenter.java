/*
 * Loads one user's profile by name or by numeric id, follows, unfollows or blocks that user, and
 * uploads a new profile background. Each method sends one ServerApi request, ties it to the view's
 * lifecycle with compose(mView.bindToLife()), and handles the response in an inline Observer. The
 * two profile loads share the result field. Once either load succeeds, later failures leave the
 * shown profile in place instead of switching the page to the error or empty state. Every method
 * reads mView before subscribing, so a view must be attached before any call.
 */
package com.mivonia.lolita.mode.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.MyBackgroundBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.PersonHomeContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 个人主页
 */

public class PersonHomePresenter extends BasePresenter<PersonHomeContract.View> implements PersonHomeContract.presenter {

    /**
     * Last profile received by either getPersonHome overload, or null until the first successful
     * response. Failure handlers check it to decide whether a loaded page should be replaced by
     * the empty or error state.
     */
    private UserBean result;

    /**
     * Fetches the profile by user name. A success code calls showSuccess, stores the profile and
     * hands it to setPersonHome. A failure code toasts the server message and shows the empty
     * state only if nothing has loaded yet. For example, a refresh that fails after a good first
     * load keeps the old profile on screen.
     */
    @Override
    public void getPersonHome(String username) {
        ServerApi.getUserInfo(username)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<UserBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows the error state only before any profile has
                        // loaded. Under RxJava's contract, onComplete does not follow onError, so
                        // the view's onComplete is skipped on this path.
                        if (null == result) {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) mView.onComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UserBean> userBeanHttpResponse) {
                        if (userBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            // The field is set before setPersonHome runs, so the null checks in
                            // later failure handlers treat this profile as already shown.
                            result = userBeanHttpResponse.getResult();
                            mView.setPersonHome(result);
                        } else {
                            ToastUtils.showLong(userBeanHttpResponse.getMessage());
                            if (null == result) {
                                mView.showEmpty();
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as the name-based overload, but the user is looked up by id. A failure code here
     * shows no toast and only falls back to the empty state when no profile has loaded.
     */
    @Override
    public void getPersonHome(int userId) {
        ServerApi.getUserInfo(userId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<UserBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        if (null == result) {
                            mView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) mView.onComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UserBean> userBeanHttpResponse) {
                        if (userBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            result = userBeanHttpResponse.getResult();
                            mView.setPersonHome(result);
                        } else {
                            if (null == result) {
                                mView.showEmpty();
                            }
                        }
                    }
                });
    }


    /**
     * 关注
     */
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
                        // Only a success code updates the view. The view receives the follow value
                        // the server reports rather than assuming the request succeeded. Failure
                        // codes and errors are ignored, so the view keeps its previous follow
                        // state.
                        if (followBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            mView.setFollow(followBeanHttpResponse.getResult().getFollow());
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
     * 取消关注
     */
    @Override
    public void getFollowDel(int id) {
        // Mirrors getFollowAdd against the unfollow endpoint. Both methods report through
        // setFollow with the server's value, so the view uses one path for either change.
        ServerApi.getFollowDel(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<FollowBean> followBeanHttpResponse) {
                        if (followBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            mView.setFollow(followBeanHttpResponse.getResult().getFollow());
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
     * 拉黑
     */
    @Override
    public void getAddBlack(int id) {
        // Sends the block request. Its response and any error are discarded, and the view gets no
        // callback for either outcome.
        ServerApi.getAddBlack(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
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
    public void uploadBg(String filePath) {
        // Uploads the file at filePath as the profile background.
        ServerApi.UploadBgFile(filePath)
         .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<MyBackgroundBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(HttpResponse<MyBackgroundBean> httpResponse) {
                        if(httpResponse.getCode() == Constant.CODE_SUC){
                            // Only a success code passes the new background to the view.
                            mView.onUploadBg(httpResponse.getResult());
                        }
                        // The server message is toasted for every response, whether it succeeded
                        // or failed.
                        ToastUtils.showShort(httpResponse.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload is only logged; the view receives no callback and shows
                        // nothing.
                        Log.i("TAG", "onError: ");
                    }



                    @Override
                    public void onComplete() {}
                });
    }
}
