/*
 * Loads pages of the used-item list and adds favourites. For a list page, a success code maps to
 * showSuccess then setUsedList, any other code to showEmpty, and a transport failure to showError.
 * mView.onComplete is called only on normal completion. A favourite request is sent and its reply
 * ignored.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.UsedBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.UsedContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UsedPresenter extends BasePresenter<UsedContract.View> implements UsedContract.Presenter {

    @Override
    public void getUsedList(int page, int num) {
        // page and num are forwarded unchanged to ServerApi.getUsedList.
        ServerApi.getUsedList(page,num)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<UsedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UsedBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            mView.setUsedList(response.getResult());
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path calls only showError, because the onComplete below runs
                        // after normal completion and never after an error.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getFavoriteAdd(int type_id) {
        // Sends the favourite request for type_id; the reply, errors and completion are all
        // ignored, so the view learns nothing of the result.
        ServerApi.getFavoriteAdd(type_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {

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
