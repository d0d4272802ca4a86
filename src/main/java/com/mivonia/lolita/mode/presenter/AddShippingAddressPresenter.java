/*
 * Saves an edited shipping address and loads the area list used to pick a region, sending each
 * result to the view. updateShippingAddress forwards every field to ServerApi.updateAddress. It
 * toasts the server's message for any response and notifies the view only when the code equals
 * CODE_SUC. getArea drives the view's load state. A success shows content and hands over the area
 * list, while a non-success code or a transport error shows the error state.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.AreasBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.AddShippingAddressContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddShippingAddressPresenter extends BasePresenter<AddShippingAddressContract.View>
        implements AddShippingAddressContract.Presenter {


    @Override
    public void updateShippingAddress(int id, String consignee, String phone, String area, String area_id, String detailed_address, int isDefault) {
        ServerApi.updateAddress(id, consignee, phone, area, area_id, detailed_address, isDefault)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SimpleResponse<Void> voidSimpleResponse) {
                        // The message is shown before the code check, so both success and failure
                        // responses give feedback. Only a success calls onUpdateShippingAddress.
                        ToastUtils.showShort(voidSimpleResponse.getMessage());
                        if (voidSimpleResponse.getCode() == Constant.CODE_SUC) {
                            mView.onUpdateShippingAddress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures show a fixed network-error toast rather than the
                        // exception text. The view gets no callback on this path.
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    @Override
    public void getArea() {
        ServerApi.getUserArea()
                .compose(mView.<HttpResponse<AreasBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<AreasBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<AreasBean> data) {
                        if (data.getCode() == Constant.CODE_SUC) {
                            // showSuccess runs before the list is inspected. An empty list
                            // therefore still leaves the view in the success state, but onArea is
                            // skipped.
                            mView.showSuccess();
                            List<AreasBean.AreaListBean> areaListBeans = data.getResult().getArea_list();
                            // getArea_list is dereferenced directly, so a success result must
                            // carry a non-null list. An empty list means onArea is not called for
                            // this load.
                            if (!areaListBeans.isEmpty())
                                mView.onArea(areaListBeans);
                        } else
                            mView.showError();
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


}
