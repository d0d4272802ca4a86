/*
 * Sends chat messages and handles the chat screen's read marking, profile lookup, follow, unfollow
 * and blacklist requests. getChatSend sends each reply by its code to one of three view callbacks
 * on a newly started thread, and a failed request ends in setChatError with the send's type. The
 * follow, unfollow and blacklist calls show the server message as a toast on every reply, and call
 * mView.onComplete() after either completion or error. Every method calls mView.bindToLife() at
 * once, so mView must be non-null when it is invoked.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.ImChatSendBean;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.ImChatContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class ImChatPresenter extends BasePresenter<ImChatContract.View> implements ImChatContract.Presenter {

    @Override
    public void getChatSend(String type, int uid, int message, String voice_duration, String path) {

        // type, uid, message, voice_duration and path go to the server unchanged; the reply is
        // routed by code rather than through the view's loading states.
        ServerApi.getChatSend(type, uid, message, voice_duration, path)
                .compose(mView.<HttpResponse<ImChatSendBean>>bindToLife())
                .onErrorReturn(new Function<Throwable, HttpResponse<ImChatSendBean>>() {
                    @Override
                    public HttpResponse<ImChatSendBean> apply(Throwable throwable) throws Exception {
                        // Returning null here does not produce an onNext. RxJava 2 rejects a null
                        // value, so the original error still reaches onError, bundled with a
                        // NullPointerException in a CompositeException.
                        return null;
                    }
                })
                .subscribe(new Observer<HttpResponse<ImChatSendBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final HttpResponse<ImChatSendBean> imChatImgBeanHttpResponse) {
                        // Each reply starts a new Thread, so the view callbacks and toast below
                        // run off the thread that delivered onNext.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The code picks one of three callbacks: CODE_SUC goes to
                                // setChatSendSuc, CODE_IM_WF shows the message as a toast and goes
                                // to setChatWf, and any other code goes to setChatFul. Every
                                // branch passes getResult() through, even on failure codes.
                                if(imChatImgBeanHttpResponse.getCode() == Constant.CODE_SUC){
                                    //发送成功
                                    mView.setChatSendSuc(imChatImgBeanHttpResponse.getResult());

                                }else if(imChatImgBeanHttpResponse.getCode() == Constant.CODE_IM_WF){
                                    ToastUtils.showShort(imChatImgBeanHttpResponse.getMessage());
                                    mView.setChatWf(imChatImgBeanHttpResponse.getResult());

                                }else{
                                    mView.setChatFul(imChatImgBeanHttpResponse.getResult());
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Reached for network failures, including those turned into a null by
                        // onErrorReturn above. type is the message_id of the failed send.
                        mView.setChatError(type);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends chat_id and id to the mark-read endpoint. Only a success code triggers
     * setChatMarkread, and failures are silent.
     */
    @Override
    public void getChatMarkread(int chat_id, int id) {
        ServerApi.getChatMarkread(chat_id, id)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {

                            mView.setChatMarkread();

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
     * Loads the profile for uid through ServerApi.getUserInfo. Only a success code reaches the
     * view; a failure code or an error leaves the view unchanged, with no empty or error state
     * shown.
     */
    @Override
    public void getPersonHome(int uid) {

        ServerApi.getUserInfo(uid)
                .compose(mView.<HttpResponse<UserBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<UserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UserBean> response) {

                        if (response.getCode() == Constant.CODE_SUC) {
                            // showSuccess is called before the UserBean is handed to
                            // setPersonHome.
                            mView.showSuccess();

                            UserBean result = response.getResult();
                            mView.setPersonHome(result);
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
     * On success the view gets getResult().getFollow(); the server message is shown as a toast
     * whether or not the code was CODE_SUC.
     */
    @Override
    public void getFollowAdd(int user_id) {
        ServerApi.getFollowAdd(user_id)
                .compose(mView.<HttpResponse<FollowBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<FollowBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setFollow(response.getResult().getFollow());
                        }
                        ToastUtils.showShort(response.getMessage());
                    }

                    // Both onError and onComplete call mView.onComplete(). Since an Observable
                    // signals only one of them, the view gets at most one end callback per
                    // request, whichever way the request finishes.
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

    /**
     * Same shape as getFollowAdd, but against the unfollow endpoint. setFollow again receives
     * getFollow() from the reply, so the follow state shown comes from the server's answer.
     */
    @Override
    public void getFollowDel(int user_id) {

        ServerApi.getFollowDel(user_id)
                .compose(mView.<HttpResponse<FollowBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<FollowBean> response) {

                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setFollow(response.getResult().getFollow());
                        }
                        ToastUtils.showShort(response.getMessage());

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

    /**
     * Sends blackId. setAddBlack runs only on a success code, the message is shown as a toast on
     * every reply, and mView.onComplete() follows either an error or completion, as in the follow
     * calls.
     */
    @Override
    public void getAddBlack(int blackId) {
        ServerApi.getAddBlack(blackId)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {

                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setAddBlack();
                        }
                        ToastUtils.showShort(response.getMessage());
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
