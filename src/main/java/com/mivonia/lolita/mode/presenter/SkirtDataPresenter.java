/*
 * Backs the item data library screen: it loads configuration, runs paged and filtered library
 * searches, loads filter conditions by type and sends a like flag for a library entry. Every
 * request goes through ServerApi and is composed with the view's bindToLife transformer. Config
 * and library results move the view between success, empty and error states. Filter conditions
 * arrive as a bean, or as null on every failure path. The like request ignores its reply.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SkirtDataConfigNewBean;
import com.mivonia.lolita.mode.bean.SkirtDataFilterConditionListBean;
import com.mivonia.lolita.mode.bean.SkirtDataLibraryBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.SkirtDataContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SkirtDataPresenter extends BasePresenter<SkirtDataContract.View> implements SkirtDataContract.Presenter {


    @Override
    public void getConfig(final String modules, String version) {
        ServerApi.getConfig(modules, version)
                .compose(mView.<HttpResponse<SkirtDataConfigNewBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtDataConfigNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtDataConfigNewBean> skirtDataConfigNewBeanHttpResponse) {
                        // The state switches to success before setConfig, so the view leaves its
                        // loading display first and then receives the configuration bean.
                        if (skirtDataConfigNewBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();

                            SkirtDataConfigNewBean result = skirtDataConfigNewBeanHttpResponse.getResult();

                            mView.setConfig(result);


                        } else {
                            // A non-success code shows the empty state without a toast. This
                            // differs from showError, which is used for transport failures.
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
    public void getLibrary(String keyword, String size, String type, String batch, int page) {
        // All filter strings and the page number pass through unchanged, so paging and filter
        // state live with the caller.
        ServerApi.getLibrary(keyword, size, type, batch, page)
                .compose(mView.<HttpResponse<SkirtDataLibraryBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtDataLibraryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtDataLibraryBean> skirtDataLibraryBeanHttpResponse) {
                        if (skirtDataLibraryBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                            // The whole response wrapper is passed rather than only the result, so
                            // the view receives the code and message along with the data.
                            mView.setLibrary(skirtDataLibraryBeanHttpResponse);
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
                        // onComplete reaches the view only after a normal end, not after onError.
                        // Any end-of-load handling in the view must therefore also happen in
                        // showError for failed requests.
                        mView.onComplete();
                    }
                });
    }

    @Override
    public void getZcFavorit(int id, int like) {
        // The literal "library" is passed as the third argument alongside id and like. Every
        // callback is empty, so neither success nor failure reaches the view.
        ServerApi.getSkirtDetailIsLike(id, like,"library")
                .compose(mView.<SimpleResponse<Void>>bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> simpleResponse) {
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
    public void getFilterContion(String type) {
        ServerApi.getFilterContion(type)
                .compose(mView.<HttpResponse<SkirtDataFilterConditionListBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtDataFilterConditionListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtDataFilterConditionListBean> response) {
                        // Conditions count as present only with a success code, a non-null result
                        // and a non-empty list. For example, a success response with an empty list
                        // yields setFilterCondition(null) and no toast.
                        if (response.getCode() == Constant.CODE_SUC && response.getResult() != null
                                && response.getResult().getList() != null && !response.getResult().getList().isEmpty()) {
                            mView.setFilterCondition(response.getResult());
                        } else {
                            mView.setFilterCondition(null);
                            // The toast is limited to real server failures. Appending an empty
                            // string turns a null message into the text "null" instead of passing
                            // null to ToastUtils.
                            if (response.getCode() != Constant.CODE_SUC) {
                                ToastUtils.showShort(response.getMessage() + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also map to null, so the view handles every case of missing
                        // conditions on one path.
                        mView.setFilterCondition(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
