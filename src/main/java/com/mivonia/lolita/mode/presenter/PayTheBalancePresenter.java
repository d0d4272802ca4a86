/*
 * Runs the balance-payment flow for an order. It loads the order's balance details with an
 * optional coupon and address, lists coupons, claims a coupon, confirms the balance payment,
 * requests payment parameters and checks the payment status. Each method builds one ServerApi
 * request, composes it with the view's bindToLife transformer, and reports through an anonymous
 * Observer that compares the code with Constant.CODE_SUC. The presenter has no fields, so each
 * call depends only on its arguments and mView.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CheckPayStatus;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.FinalPaymentOrderInfoBean;
import com.mivonia.lolita.mode.bean.PayInfoBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.PayTheBalanceContract;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayTheBalancePresenter extends BasePresenter<PayTheBalanceContract.View> implements PayTheBalanceContract.Presenter {
    @Override
    public void getConfirmPayInfo(long orderId, int address_id, int coupon_id) {
        // order_id and address_id are always sent, and coupon_id is added only when it is nonzero,
        // so zero means no coupon. For example, coupon_id 0 sends two parameters and coupon_id 12
        // sends three.
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", orderId);
        httpParams.put("address_id", address_id);
        if (coupon_id != 0) {
            httpParams.put("coupon_id", coupon_id);
        }
        ServerApi.getFinalBalancePayInfo(httpParams)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        // setConfirmPay is called only for CODE_SUC. A non-success code shows a
                        // toast, and setConfirmPayComplete still runs when the stream completes.
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setConfirmPay();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setConfirmPayError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setConfirmPayComplete();
                    }
                });
    }

    @Override
    public void getPayStatus(long orderId) {
        // The same status check as PayPresenter.getPayStatus; only the order id is sent.
        ServerApi.checkPayStatus(orderId)
                .compose(mView.<HttpResponse<CheckPayStatus>>bindToLife())
                .subscribe(new Observer<HttpResponse<CheckPayStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CheckPayStatus> httpResponse) {
                        if (httpResponse.getCode() == Constant.CODE_SUC) {
                            mView.setPayStatusResult(httpResponse.getResult());
                        } else {
                            // The completion callback is issued here because onComplete is empty.
                            // A rejected status check therefore ends with a toast plus
                            // setPayStatusResultComplete.
                            ToastUtils.showShort(httpResponse.getMessage());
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

    @Override
    public void getSkirtOrderInfo(String order_id, int coupon_id, int address_id) {
        // Unlike getConfirmPayInfo, address_id is optional here too. A zero for either coupon_id
        // or address_id leaves that key out, so passing 0 and 0 sends only order_id. The order id
        // is sent as a String rather than a long.
        HttpParams httpParams=new HttpParams();
        httpParams.put("order_id",order_id);
        if(coupon_id!=0){
            httpParams.put("coupon_id",coupon_id);
        }
        if(address_id!=0){
            httpParams.put("address_id",address_id);
        }
        ServerApi.getFinalPaymentOrderInfo(httpParams)
                .compose(mView.<HttpResponse<FinalPaymentOrderInfoBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<FinalPaymentOrderInfoBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<FinalPaymentOrderInfoBean> httpResponse) {
                        // A success code with a null result counts as a failure: the empty state
                        // is shown and the server message is toasted.
                        if (httpResponse.getCode() == Constant.CODE_SUC&& httpResponse.getResult() != null) {
                            mView.showSuccess();
                            mView.setSkirtOrderInfo(httpResponse.getResult());
                        } else {
                            mView.showEmpty();
                            ToastUtils.showShort(httpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show the empty state without a toast.
                        mView.showEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    public void getSkirtOrderCouponList(int coupon_id) {
        ServerApi.getConfirmOrderCouponList(coupon_id)
                .compose(mView.<HttpResponse<CouponListBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<CouponListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CouponListBean> httpResponse) {
                        if (httpResponse.getCode() == Constant.CODE_SUC) {
                            mView.setSkirtOrderCouponList(httpResponse.getResult());
                        } else {
                            ToastUtils.showShort(httpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both error and completion call setSkirtOrderCouponListComplete, so the
                        // view gets that signal however the stream ends. A rejected code shows a
                        // toast before it.
                        mView.setSkirtOrderCouponListComplete();
                    }

                    @Override
                    public void onComplete() {
                        mView.setSkirtOrderCouponListComplete();
                    }
                });
    }

    @Override
    public void getCoupon(int id) {
        // Claims the coupon with the given id. Success calls setReceiveCoupon, a rejected code
        // only shows a toast, and a transport error calls setReceiveError. When the stream
        // completes normally, setReceiveComplete follows in both onNext cases.
        ServerApi.receiveCoupon(id)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setReceiveCoupon();
                        } else {
                            ToastUtils.showShort(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setReceiveError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setReceiveComplete();
                    }
                });
    }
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
                        // Unlike PayPresenter.getPay, a rejected code here calls setPayResultError
                        // as well as showing a toast. The onComplete that follows still calls
                        // setPayResultComplete, so for one request the view sees error and then
                        // complete.
                        if (httpResponse.getCode() == Constant.CODE_SUC) {
                            mView.setPayResult(httpResponse.getResult());
                        } else {
                            ToastUtils.showShort(httpResponse.getMessage());
                            mView.setPayResultError();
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
}
