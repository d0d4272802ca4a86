/*
 * Edits the logged-in user's profile. getUserInfo loads the current profile, getUserArea fetches
 * the area list, and getUserUpdate submits all ten editable fields in one request. Each request is
 * bound through bindToLife, so mView must be attached before any method is called. Success codes
 * feed data to the view, while failures show the error state or a toast, depending on the call.
 */
package com.mivonia.lolita.mode.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.AreasBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.UpdateInfoContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UpdateInfoPresenter extends BasePresenter<UpdateInfoContract.View> implements UpdateInfoContract.Presenter {
    @Override
    public void getUserInfo() {
        // The user id comes from App.getLoginUserId(), so only the logged-in user's profile is
        // requested. A success code calls showSuccess and then setUserInfo, other codes show the
        // empty state, and transport errors show the error state. onComplete is empty.
        ServerApi.getUserInfo(App.getLoginUserId())
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<UserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<UserBean> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            UserBean userBean = value.getResult();
                            mView.setUserInfo(userBean);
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
    public void getUserArea() {
        ServerApi.getUserArea()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<AreasBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<AreasBean> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            // An empty area list on a success code is dropped without any view
                            // call, so the view keeps its current state. A non-success code is
                            // handled like a transport error and shows the error state.
                            List<AreasBean.AreaListBean> list = value.getResult().getArea_list();
                            if (!list.isEmpty()) {
                                mView.setUserArea(list);
                            }
                        } else {
                            mView.showError();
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
    public void getUserUpdate(String nickname, String sex, String birthday, String signature,
                              String province, String city, String area, String address,
                              String telePhoneNumber, String email) {

        // All ten fields go to the server in the order given. setUserUpdate is called only on a
        // success code; otherwise the server's message is toasted, and the view's onComplete still
        // follows through onComplete.
        ServerApi.getUserUpdateLocation(nickname, sex, birthday, signature, province,
                city, area, address, telePhoneNumber, email)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            mView.setUserUpdate();
                        } else {
                            ToastUtils.showShort(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error a fixed toast is shown and the view's onComplete is
                        // still called, as in onComplete below, so the view is notified once
                        // whichever way the request ends.
                        Log.i("TAG", "onError: ");
                        ToastUtils.showShort("网络异常");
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
}
