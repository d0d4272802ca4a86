/*
 * Loads the tools data for the attached view and maps the reply to the view's success, empty or
 * error state. The request is bound through bindToLife, so mView must be attached before getTools
 * is called.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ToolsBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.ToolsContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ToolsPresenter extends BasePresenter<ToolsContract.View> implements ToolsContract.Presenter {

    @Override
    public void getTools() {
        // A success code calls showSuccess and then setTools with the result, and other codes show
        // the empty state. The view's onComplete runs only after normal completion, so a transport
        // error ends with showError alone.
        ServerApi.getTools()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<ToolsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<ToolsBean> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            mView.setTools(value.getResult());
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
                        mView.onComplete();
                    }
                });
    }

    @Override
    public void getZcFavorit(int zId, int status) {

    }
}
