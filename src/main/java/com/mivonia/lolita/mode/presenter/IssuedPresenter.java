/*
 * Sends three posting requests through ServerApi, binds each one to the view's lifecycle with
 * bindToLife, and reports the reply to the view. A reply carrying CODE_SUC goes to the matching
 * view callback; any other code toasts the server message, and getIssuedImg and setIssuedAdd then
 * also call setIssuedErr.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.IssuedBean;
import com.mivonia.lolita.mode.bean.IssuedImgBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.IssuedContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * 发帖：上传图片、发布图文帖、发布视频帖
 */
public class IssuedPresenter extends BasePresenter<IssuedContract.View> implements IssuedContract.Presenter {

    /**
     * Uploads the picked images; the second argument goes to the upload as its is_water flag.
     */
    @Override
    public void getIssuedImg(List<File> mFiles, int circleId) {
        // mView is read without a null check when the request is built, so the view must still be
        // attached when this is called.
        ServerApi.getUploadImg(mFiles, circleId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IssuedImgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<IssuedImgBean> response) {
                        // Only the code is checked, so a success reply is expected to carry a
                        // result whose data goes to the view.
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setIssuedImg(response.getResult().getData());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                            mView.setIssuedErr();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This flow never calls mView.onComplete, so the view hears only
                        // setIssuedImg or setIssuedErr.
                        if (mView != null) mView.setIssuedErr();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Posts a video with its text; the title argument is sent as the skirt relation and
     * video_time as the start time of the clip.
     */
    @Override
    public void setIssuedVideoAdd(String content, int circleId, String title, float video_time, String video_url) {
        // The five arguments pass through by position, so the parameter names here do not decide
        // what each value becomes on the server.
        ServerApi.getPostVideoPath(content, circleId, title, video_time, video_url)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setVideoAdd();
                        } else {
                            // Unlike the other two flows, a failed code here only toasts and does
                            // not call setIssuedErr.
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and normal completion both end in mView.onComplete, and Rx
                        // delivers only one of them, so the view's wrap-up runs once.
                        if (mView != null) mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }

    /**
     * IssuedActivity calls this as (title, content, clique id, type, resources, relation, topics),
     * which is the order ServerApi.getPostAdd takes.
     */
    @Override
    public void setIssuedAdd(String content, String title, int state, int type, List<String> photo_url, String video_url, List<String> label) {
        // Values pass straight through in declared order, so ServerApi.getPostAdd goes by argument
        // position, not by these parameter names.
        ServerApi.getPostAdd(content, title, state, type, photo_url, video_url, label)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IssuedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<IssuedBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            // The whole result goes to the view, unlike getIssuedImg, which passes
                            // only result.getData().
                            mView.setIssuedAdd(response.getResult());
                        } else {
                            ToastUtils.showShort(response.getMessage());
                            mView.setIssuedErr();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view gets setIssuedErr and then onComplete; after a failed
                        // code it gets setIssuedErr in onNext, and onComplete later if the stream
                        // completes.
                        if (mView != null) {
                            mView.setIssuedErr();
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }
}
