/*
 * Drives a topic detail screen. getTopicDetail loads one topic and sets the view's success, empty
 * or error state, and getAttentionTopic changes whether the user follows it. Both requests go
 * through bindToLife, so mView must be attached first. After a follow change, two fixed
 * string-array events are posted on EventBusUtil so that subscribers matching them can refresh.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.TopicDetailBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.ITopicDetailContract;
import com.mivonia.lolita.utils.EventBusUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TopicDetailPresenter extends BasePresenter<ITopicDetailContract.View> implements ITopicDetailContract.Presenter {
    @Override
    public void getTopicDetail(String topicId) {
        // The first argument is fixed at 0 and the topic id is passed as a string. The success
        // branch also needs a non-null result, so a success code with no body shows the empty
        // state instead of calling setTopicDetail with null.
        ServerApi.getTopicDetail(0, topicId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<TopicDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<TopicDetailBean> value) {
                        if (value.getCode() == Constant.CODE_SUC && value.getResult() != null) {
                            mView.showSuccess();
                            mView.setTopicDetail(value.getResult());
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
    public void getAttentionTopic(int topicId, final int status) {
        // status is final so the anonymous observer can read it; on success it is passed back
        // through setAttentionTopicStatus. The second argument is always an empty string.
        ServerApi.getAttentionTopic(topicId, "", status)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            mView.setAttentionTopicStatus(status);
                        } else {
                            ToastUtils.showShort("" + value.getMessage());
                        }
                        // Both events are posted after every reply, success or not, but not after
                        // a transport error, which goes to onError instead.
                        EventBusUtil.post(new String[]{"刷新我关注的话题列表"});
                        EventBusUtil.post(new String[]{"刷新话题广场"});
                    }

                    @Override
                    public void onError(Throwable e) {
                        // attentionComplete is called from both onError and onComplete. RxJava
                        // delivers only one of those, so the view hears exactly one completion per
                        // request, whichever way it ends.
                        mView.attentionComplete();
                    }

                    @Override
                    public void onComplete() {
                        mView.attentionComplete();
                    }
                });
    }
}
