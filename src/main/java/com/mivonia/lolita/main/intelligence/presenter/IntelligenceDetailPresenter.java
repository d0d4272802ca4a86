/*
 * Drives a skirt detail view with two requests. One loads the detail and sets the view's success,
 * empty or error state. The other sends a like with id, status and token. Both compose the view's
 * bindToLife transformer, so mView must be attached at call time, and each reply's code is checked
 * against Constant.CODE_SUC before the view is updated with data.
 */
package com.mivonia.lolita.main.intelligence.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.main.intelligence.contract.IIntelligenceDetailContract;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IntelligenceDetailPresenter extends BasePresenter<IIntelligenceDetailContract.View>
        implements IIntelligenceDetailContract.Presenter {
    @Override
    public void getOrRefreshData() {
        // A success code calls showSuccess before setOrRefreshData, any other code calls
        // showEmpty, and onError calls showError. onComplete adds nothing, so the state set in
        // onNext or onError is final.
        ServerApi.getSkirtDetail()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IntelligenceDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<IntelligenceDetailBean> httpResponse) {
                        if(httpResponse.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            mView.setOrRefreshData(httpResponse.getResult());
                        }else{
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
    public void isLikeSkirt(int id,int status,String token) {
        // On a success code the view receives the same id that was sent. A non-success code or a
        // transport error changes nothing in the view. The isAttachView check returns early when
        // no view is attached, before the code is even read.
        ServerApi.getSkirtDetailIsLike(id,status,token)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> entity) {
                        if (!isAttachView())return;
                        if(entity.getCode() == Constant.CODE_SUC){
                            mView.isLikeSkirt(id);
                        }else{
                            System.out.println("");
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
}
