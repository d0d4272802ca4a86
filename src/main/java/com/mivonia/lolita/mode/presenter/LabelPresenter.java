/*
 * Loads one of two tag lists into the view and saves the user's choice through one of two update
 * calls. Both loads go through getTagList, which turns the reply into showSuccess plus the list,
 * showEmpty, or showError. Both saves call their view callback on CODE_SUC, toast the server
 * message otherwise, and run mView.onComplete on error or completion.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.TagsBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.LabelContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 标签：个人标签列表、从哪里知道我们的渠道列表，及它们的保存
 * LabelActivity shows its loading state on the tag box before asking for either list, and its
 * loading dialog before saving; onComplete closes that dialog.
 */
public class LabelPresenter extends BasePresenter<LabelContract.View> implements LabelContract.Presenter {

    @Override
    public void getLabelData() {
        // Only the endpoint differs between the two loads; all reply handling lives in getTagList.
        getTagList(ServerApi.getTags());
    }

    @Override
    public void getKnowAppchannel() {
        getTagList(ServerApi.getKnowAppChannellTags());
    }

    /**
     * Both lists have the same reply shape and fill the same tag box.
     */
    private void getTagList(Observable<HttpResponse<TagsBean>> observable) {
        // The explicit type argument keeps HttpResponse<TagsBean> as the element type through
        // compose, so the observer below matches it.
        observable.compose(mView.<HttpResponse<TagsBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<TagsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<TagsBean> response) {
                        // Success needs CODE_SUC, a non-null result and a non-empty list: code 200
                        // with two tags gives showSuccess and then setLabelData, while code 200
                        // with an empty list, or any other code, gives showEmpty.
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null
                                && !response.getResult().getList().isEmpty()) {
                            mView.showSuccess();
                            mView.setLabelData(response.getResult().getList());
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A failed load shows the error page; this flow never calls
                            // mView.onComplete, so no other view callback follows.
                            mView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Arguments go to ServerApi.getUserUpdate in its order (nickname, sex, birthday, area id, city
     * id, province id, signature, avatar path, join year, tags); LabelActivity fills only the
     * last one and leaves the rest empty, which the server treats as unchanged.
     */
    @Override
    public void getUserUpdate(String nickname, String sex, String birthday, int area, int city, int province,
                              String signature, String avatar, String addCliqueTime, String tags) {
        // Arguments pass through by position, with area, city and province as ints and the rest as
        // Strings, so the caller must convert values before calling.
        ServerApi.getUserUpdate(nickname, sex, birthday, area, city, province, signature, avatar, addCliqueTime, tags)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            // A failed code only toasts; setUserUpdate is the only success signal,
                            // since onComplete follows when the stream completes whether the code
                            // was good or not.
                            mView.setUserUpdate();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and normal completion both run onComplete, and Rx delivers only
                        // one of them, so the view hears it once per request.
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
     * The picked channels go out comma-joined, e.g. "微博,小红书".
     */
    @Override
    public void getUpdateKnowAppchannel(String tags) {
        // tags is sent as given; this method neither joins nor checks it, so an empty string goes
        // out unchanged.
        ServerApi.getUpdateKnowAppchannel(tags)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // Same handling as getUserUpdate: success calls setUpdateKnowAppchannel, a
                        // failed code only toasts, and onComplete or onError then ends in
                        // mView.onComplete.
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setUpdateKnowAppchannel();
                        } else {
                            ToastUtils.showShort(response.getMessage());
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
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }
}
