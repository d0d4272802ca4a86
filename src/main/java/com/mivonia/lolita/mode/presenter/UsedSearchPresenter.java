/*
 * Searches used items by keyword, type_id and goods_status, one page at a time, and adds
 * favourites. Search results follow the same page-state mapping as list loading: showSuccess then
 * setUsedSearch on a success code, showEmpty otherwise, and showError on a transport failure.
 * mView.onComplete runs after normal completion. Favourite replies are not passed to the view.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.UsedBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.UsedSearchContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UsedSearchPresenter extends BasePresenter<UsedSearchContract.View> implements UsedSearchContract.Presenter {
    @Override
    public void getUsedSearch(int page, String keyword, String type_id, int pageSize,
                              int goods_status) {
        // All five arguments reach ServerApi.getUsedSearch unchanged and in the same order; here
        // type_id is a String, not an int.
        ServerApi.getUsedSearch(page,keyword,type_id,pageSize,goods_status)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<UsedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<UsedBean> response) {
                        // A success code binds the result even when the page holds no items; only
                        // a non-success code shows the empty state.
                        if(response.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            UsedBean usedBean = response.getResult();
                            mView.setUsedSearch(usedBean);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows the error state, and no mView.onComplete
                        // follows it, since onComplete is not delivered after onError.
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
        // Sends the favourite request for type_id and ignores its reply and errors.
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
