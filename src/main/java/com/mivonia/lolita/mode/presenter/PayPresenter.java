/*
 * Requests payment parameters for an order with a chosen payment code, and asks the server for
 * that order's payment status. Each outcome is reported to the pay view through separate result,
 * error and completion callbacks. Both requests are composed with the view's bindToLife
 * transformer and subscribed with anonymous Observers. A Toast held in mToast backs showTextToast,
 * which replaces any toast it showed before.
 */
package com.mivonia.lolita.mode.presenter;

import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CheckPayStatus;
import com.mivonia.lolita.mode.bean.PayInfoBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.PayContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter {
    /**
     * The last toast created by showTextToast, kept so the next call can cancel it. It is null
     * until the first call.
     */
    private Toast mToast;

    @Override
    public void getPay(long orderId, String paymentCode) {
        ServerApi.getPayInfo(orderId, paymentCode)
                .compose(mView.<HttpResponse<PayInfoBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<PayInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PayInfoBean> httpResponse) {
                        // A non-success code only shows a toast. The stream then completes, so the
                        // view gets setPayResultComplete but neither setPayResult nor
                        // setPayResultError.
                        if (httpResponse.getCode() == Constant.CODE_SUC) {
                            mView.setPayResult(httpResponse.getResult());
                        } else {
                            ToastUtils.showShort(httpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setPayResultError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setPayResultComplete();
                    }
                });
    }

    @Override
    public void getPayStatus(long orderId) {
        ServerApi.checkPayStatus(orderId)
                .compose(mView.<HttpResponse<CheckPayStatus>>bindToLife())
                .subscribe(new Observer<HttpResponse<CheckPayStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CheckPayStatus> httpResponse) {
                        // setPayStatusResultComplete is called only on the rejected path, because
                        // onComplete below does nothing. On success the view gets only
                        // setPayStatusResult.
                        if (httpResponse.getCode() == Constant.CODE_SUC) {
                            mView.setPayStatusResult(httpResponse.getResult());
                        } else {
                            ToastUtils.showShort("" + httpResponse.getMessage());
                            mView.setPayStatusResultComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setPayStatusResultError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Cancels the previous toast before building a new one with the application context. Rapid
     * calls therefore replace the message instead of queueing several toasts.
     */
    public void showTextToast(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(App.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }
}
