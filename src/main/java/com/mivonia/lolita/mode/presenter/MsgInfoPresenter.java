/*
 * Loads one page of a message list for the given type and page and hands it to the view. A success
 * with a result first switches the view to its content state, then passes the bean; any other code
 * shows the empty state. A network error shows the error state instead. onComplete runs after both
 * a normal end and an error, so the view's refresh or load-more state is always closed.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.MessageNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.MsgInfoContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 消息列表：评论、@我、通知
 * The fragments pass the message type first (1 comments, 2 @me, 3 notices) and then the page.
 */
public class MsgInfoPresenter extends BasePresenter<MsgInfoContract.View> implements MsgInfoContract.Presenter {

    @Override
    public void getMessage(int type, int page) {
        ServerApi.getNewMsgList(type, page)
                .compose(mView.<HttpResponse<MessageNewBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<MessageNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MessageNewBean> response) {
                        // setMessage shows the empty state itself for an empty first page, so the
                        // loading state is cleared before it.
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null) {
                            mView.showSuccess();
                            mView.setMessage(response.getResult());
                        } else {
                            // A failure code, or a success with no result, is treated as no data
                            // rather than as an error.
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // showError comes before onComplete so the error state is in place
                            // when the spinners stop.
                            mView.showError();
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
