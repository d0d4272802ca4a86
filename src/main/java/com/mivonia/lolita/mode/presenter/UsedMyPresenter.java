/*
 * Loads pages of the user's own used items filtered by status, changes one item's status, and adds
 * favourites. Each request goes through ServerApi with the view's bindToLife transformer applied.
 * List loading sets the page state: showSuccess with setUsedList on a success code, showEmpty on
 * any other code, and showError on a transport failure. It then calls mView.onComplete when the
 * stream ends normally. The status update and the favourite request report only through a toast of
 * the server's message.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.UsedBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.UsedMyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UsedMyPresenter extends BasePresenter<UsedMyContract.View> implements UsedMyContract.Presenter {
    @Override
    public void getMyUsed(int page, int num, int status) {
        // page, num and status are forwarded unchanged to ServerApi.getMyUsed.
        ServerApi.getMyUsed(page,num,status)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<UsedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UsedBean> response) {
                        // A success code alone is enough to bind the result; any other code shows
                        // the empty state.
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            UsedBean usedBean = response.getResult();
                            mView.setUsedList(usedBean);
                        } else
                            mView.showEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only onComplete calls mView.onComplete, so after a transport error the
                        // view gets showError but no end-of-request callback.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }

    @Override
    public void getUsedUpdate(int used_id, int status) {
        ServerApi.getUsedUpdate(used_id,status)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        // Every reply, whatever its code, ends in a toast of the server message.
                        // The view receives no callback from a status update, and errors show
                        // nothing.
                        if(simpleResponse.getCode() == Constant.CODE_SUC){

                        }
                        ToastUtils.showShort(simpleResponse.getMessage());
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
    public void getFavoriteAdd(int type_id) {
        ServerApi.getFavoriteAdd(type_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // The favourite result is reported only as a toast of the server's
                        // message, for success and failure codes alike. Transport errors show
                        // nothing.
                        ToastUtils.showShort(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
