package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.MyCouponListContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 我的优惠券列表
 * MyCouponListContract.Presenter does not extend BaseContract.BasePresenter, so this class extends
 * BasePresenter to be usable as MyCouponListFragment's presenter.
 */
public class MyCouponListPresenter extends BasePresenter<MyCouponListContract.View> implements MyCouponListContract.Presenter {

    /**
     * status is AVAILABLE, USED or EXPIRED (null for all), page counts from 1.
     */
    @Override
    public void getCouponList(String status, int page) {
        // A null status asks for all coupons. The page starts at 1.
        ServerApi.getMyCouponList(status, page)
                .compose(mView.<HttpResponse<CouponListBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<CouponListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<CouponListBean> response) {
                        // MyCouponListFragment handles a null bean as "no more data".
                        if (response.getCode() == Constant.CODE_SUC) {
                            mView.setCouponListBean(response.getResult());
                        } else {
                            // A failure code shows the empty state, which also stops the
                            // fragment's spinners.
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fragment's showEmpty stops the refresh and load-more spinners.
                        if (mView != null) {
                            mView.showEmpty();
                        }
                    }

                    // Nothing to do here: every outcome has already reached the view through
                    // onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
