/*
 * Posts one second-hand listing, images included, through ServerApi.getAddUsed and tells the view
 * when the server accepts it.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.IssuedSkirtBuyContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * 发布出售 / 二手求购
 */
public class IssuedSkirtBuyPresenter extends BasePresenter<IssuedSkirtBuyContract.View> implements IssuedSkirtBuyContract.Presenter {

    /**
     * IssuedSkirtBuyActivity passes (type, content, images, price, freight, freight money, size,
     * status, many_time, use_num, wash_num, flaw, product id, 闲鱼口令), the order of
     * ServerApi.getAddUsed.
     */
    @Override
    public void getAddUsed(int circleId, String title, List<File> img_urls, float price, int shipping,
                           float freight, int size, int colour, int style, int num, int is_num, String content,
                           int is_address, String brand_details) {
        // All fourteen arguments pass through by position, so keep this list in step with
        // ServerApi.getAddUsed; the parameter names here do not decide what the server receives.
        ServerApi.getAddUsed(circleId, title, img_urls, price, shipping, freight, size, colour, style, num, is_num,
                content, is_address, brand_details)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // The server message is toasted on every reply, success included, before
                        // the code is checked; only CODE_SUC calls setUsed.
                        ToastUtils.showShort(response.getMessage());
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setUsed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and normal completion both run mView.onComplete, and Rx delivers
                        // only one of them, so the view's wrap-up runs once either way.
                        if (mView != null) mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.onComplete();
                    }
                });
    }
}
