/*
 * Loads the user's area list and saves edited profile data. getUserArea fetches the areas, and
 * getUserUpdate sends every profile field in one request. Area loading ends the view's loading
 * state with showSuccess whether the call succeeds, is rejected or fails. The update reports
 * success with setUserUpdate and ends with the view's onComplete.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.AreasBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.PerfectContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PerfectPresenter extends BasePresenter<PerfectContract.View> implements PerfectContract.Presenter {
    @Override
    public void getUserArea() {
        ServerApi.getUserArea()
                .compose(mView.<HttpResponse<AreasBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<AreasBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<AreasBean> httpResponse) {
                        // showSuccess runs before the code is checked, so the loading state ends
                        // even when the reply is rejected or has no areas.
                        mView.showSuccess();
                        if (httpResponse.getCode() == Constant.CODE_SUC) {
                            // On CODE_SUC the result and its area list are read without null
                            // checks. An empty list is not passed on, so setUserArea only ever
                            // receives at least one area.
                            List<AreasBean.AreaListBean> area_list = httpResponse.getResult().getArea_list();
                            if (!area_list.isEmpty()) {
                                mView.setUserArea(area_list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showSuccess();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getUserUpdate(String head_img, String nickname, String mobile, int gender, int province, int city, String address, String birthday, String email, String t_signature) {
        // All ten profile fields are handed to ServerApi.getUserUpdate unchanged. The presenter
        // filters none of them, including empty strings and zero ids.
        ServerApi.getUserUpdate(head_img, nickname, mobile, gender, province, city, address, birthday, email, t_signature)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setUserUpdate();
                        } else {
                            // A rejected code only shows a toast here. The view's onComplete still
                            // follows from the stream's onComplete.
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    // A network error is toasted and the view still gets its completion signal.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络异常");
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // After a normal end the view's onComplete runs once, but only while mView
                        // is non-null.
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }
}
