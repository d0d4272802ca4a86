/*
 * Drives the order confirmation step: it prices an order for an inventory item, lists and claims
 * coupons for it, and creates the order. The pricing and creation requests build the same okgo
 * HttpParams, leaving out coupon_id and address_id when their ids are zero. Each request is
 * composed with the view's bindToLife transformer. Each passes its result to the matching view
 * setter only on Constant.CODE_SUC, and otherwise mostly shows the server message as a toast.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.SkirtConfirmOrderInfoBean;
import com.mivonia.lolita.mode.bean.SkirtCreateOrderBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.SkirtConfirmOrderContract;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SkirtConfirmOrderPresenter extends BasePresenter<SkirtConfirmOrderContract.View> implements SkirtConfirmOrderContract.Presenter {
    @Override
    public void getSkirtOrderInfo(int id, int sku_id, int buy_num, int couponId, int addressId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("inventory_id", id);
        httpParams.put("sku_id", sku_id);
        httpParams.put("num", buy_num);
        // Zero means none was chosen. For example, couponId 0 and addressId 7 send inventory_id,
        // sku_id, num and address_id 7, with no coupon_id key at all.
        if (couponId != 0) {
            httpParams.put("coupon_id", couponId);
        }
        if (addressId != 0) {
            httpParams.put("address_id", addressId);
        }

        ServerApi.getSkirtOrderInfo(httpParams)
                .compose(mView.<HttpResponse<SkirtConfirmOrderInfoBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtConfirmOrderInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtConfirmOrderInfoBean> skirtConfirmOrderInfoBeanHttpResponse) {
                        if (skirtConfirmOrderInfoBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            // The result is set before showSuccess, so the view already has data
                            // when it leaves its loading state. A failure code shows the empty
                            // state plus the server message.
                            mView.setSkirtOrderInfo(skirtConfirmOrderInfoBeanHttpResponse.getResult());
                            mView.showSuccess();
                        } else {
                            mView.showEmpty();
                            ToastUtils.showShort(skirtConfirmOrderInfoBeanHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures also show the empty state, but without a toast.
                        mView.showEmpty();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSkirtOrderCouponList(int id) {
        ServerApi.getConfirmOrderCouponList(id)
                .compose(mView.<HttpResponse<CouponListBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<CouponListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CouponListBean> couponListBeanHttpResponse) {
                        // A failure code only toasts. The view still gets
                        // setSkirtOrderCouponListComplete from onComplete afterwards.
                        if (couponListBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            mView.setSkirtOrderCouponList(couponListBeanHttpResponse.getResult());
                        } else {
                            ToastUtils.showShort(couponListBeanHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with exactly one of onError or onComplete. Calling
                        // the completion hook from both means the view hears once that the coupon
                        // request finished, whatever the outcome.
                        mView.setSkirtOrderCouponListComplete();
                    }

                    @Override
                    public void onComplete() {
                        mView.setSkirtOrderCouponListComplete();
                    }
                });
    }


    @Override
    public void getCoupon(final int couponId) {
        ServerApi.receiveCoupon(couponId)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
                        // setCouponStatus takes no arguments, so the view must remember which
                        // coupon it was claiming. Transport errors are ignored.
                        if (simpleResponse.getCode() == Constant.CODE_SUC) {
                            mView.setCouponStatus();
                        } else {
                            ToastUtils.showShort(simpleResponse.getMessage());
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

    @Override
    public void getCreatOrderID(int inventoryId, int skuId, int num, int couponId, int addressId) {
        // These parameters are built exactly like the pricing ones, so the same rule applies: a
        // couponId or addressId of zero leaves that key out.
        HttpParams httpParams = new HttpParams();
        httpParams.put("inventory_id", inventoryId);
        httpParams.put("sku_id", skuId);
        httpParams.put("num", num);
        if (couponId != 0) {
            httpParams.put("coupon_id", couponId);
        }
        if (addressId != 0) {
            httpParams.put("address_id", addressId);
        }
        ServerApi.createBuySkirtOrder(httpParams)
                .compose(mView.<HttpResponse<SkirtCreateOrderBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtCreateOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtCreateOrderBean> skirtCreateOrderBeanHttpResponse) {
                        if (skirtCreateOrderBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            mView.setCreatOrderID(skirtCreateOrderBeanHttpResponse.getResult());
                        } else {
                            ToastUtils.showShort(skirtCreateOrderBeanHttpResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only setCreatOrderIDError runs. setCreatOrderIDComplete runs
                        // only when the stream ends normally, including after a non-success code,
                        // so completion does not prove that an order id arrived.
                        mView.setCreatOrderIDError();
                    }

                    @Override
                    public void onComplete() {
                        mView.setCreatOrderIDComplete();
                    }
                });
    }
}
