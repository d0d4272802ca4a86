/*
 * Drives a product detail screen: each method sends one ServerApi request and passes the parsed
 * reply to the view held in mView by BasePresenter. Each reply's code is compared with
 * Constant.CODE_SUC, and only a match pushes data to the view. Other codes, depending on the call,
 * show the empty state, toast the server message, or are ignored. Most requests are tied to the
 * view lifecycle through bindToLife, which is called on mView at once, so the view must be
 * attached first; getWardrobe and addTbLinkLog skip bindToLife, and their callbacks check the view
 * before using it.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SkirtDetailBean;
import com.mivonia.lolita.mode.bean.SkirtProductPirceHistoryBean;
import com.mivonia.lolita.mode.bean.SkirtProductRelationBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.SkirtDetailsContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SkirtDetailsPresenter extends BasePresenter<SkirtDetailsContract.View> implements SkirtDetailsContract.Presenter {

    @Override
    public void getSkirtDetail(int zc_id) {
        // A success code calls showSuccess and then setSkirtDetail with the result, any other code
        // shows the empty state, and a transport failure shows the error state. onComplete is
        // empty, so the view's onComplete hook is never called for this request.
        ServerApi.getSkirtDetail(zc_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<SkirtDetailBean> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            mView.showSuccess();
                            mView.setSkirtDetail(value.getResult());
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

                    }
                });
    }

    @Override
    public void getZcFavorit(int zId, int status) {
        // Sends the favourite change with a fixed "detail" source tag. Every callback is empty, so
        // neither the reply nor a failure reaches the view or the user.
        ServerApi.getSkirtDetailIsLike(zId, status, "detail")
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> value) {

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
    public void getWardrobe(int zc_id, int is_wardrobe, String source) {
        // Not composed with bindToLife, so this subscription is not tied to the view lifecycle;
        // that is why every view call below first checks mView for null. The server message is
        // toasted for every reply, whatever its code, even if no view is attached. The view's
        // onComplete is called from both onError and onComplete, and RxJava delivers only one of
        // those, so it runs once per request either way.
        ServerApi.getWardrobe(zc_id, is_wardrobe, source)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> value) {
                        if (value.getCode() == Constant.CODE_SUC && mView != null) {
                            mView.setWardrobe();
                        }
                        ToastUtils.showShort(value.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });


    }

    @Override
    public void getRemind(int zc_id, int type, int is_remind) {
        // On a success code the view gets back the same type that was sent, so it knows which
        // reminder changed. The message is toasted whatever the code. onNext uses mView without a
        // null check, while onError and onComplete both check it before calling the view's
        // onComplete.
        ServerApi.getRemind(zc_id, type, is_remind)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            mView.setRemind(type);
                        }
                        ToastUtils.showShort(value.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }
                });
    }

    @Override
    public void getProductRelation(int zc_id, int type, int pageNum, int pageSize) {
        // Loads one page of related products, passing pageNum and pageSize straight to the server.
        // Non-success codes and transport errors are dropped silently, so the view keeps whatever
        // it already shows.
        ServerApi.getProductRelation(zc_id, type, pageNum, pageSize)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtProductRelationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtProductRelationBean> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            mView.setProductRelation(value.getResult());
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
    public void getProductPriceHistory(int zc_id, int pageNum) {
        ServerApi.getProductPriceHistory(zc_id, pageNum)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtProductPirceHistoryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtProductPirceHistoryBean> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            // Only lists with more than one entry are forwarded. For example, a
                            // history with a single price point is dropped and
                            // setProductPriceHistory is never called, while two points are passed
                            // on.
                            if (value.getResult().getList().size() > 1) {
                                List<SkirtProductPirceHistoryBean.ListBean> list = value.getResult().getList();
                                mView.setProductPriceHistory(list);
                            }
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
    public void addTbLinkLog(String zc_id, int type, String source) {
        // Records a link event, with zc_id sent as a string. Because this call is not
        // lifecycle-bound, isAttachView guards each view call. onAddTbLinkLog fires only on a
        // success code while a view is attached. The view's onComplete fires only on normal
        // completion, so a transport error reaches neither hook.
        ServerApi.addTbLinkLog(zc_id, type, source).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> value) {
                if (value.getCode() == Constant.CODE_SUC) {
                    if (isAttachView()) {
                        mView.onAddTbLinkLog();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("");
            }

            @Override
            public void onComplete() {
                if (isAttachView()) {
                    mView.onComplete();
                }
            }
        });

    }

    @Override
    public void getRecommendSkirtList(int pageNum, int pageSize) {
        // Loads one page of recommended products into onRecommendSkirtList; non-success codes are
        // ignored. onError checks mView before calling the view's onComplete, while onComplete
        // calls it without that check.
        ServerApi.getCecommendSkirtList(pageNum, pageSize)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<StoreGoodsNewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<StoreGoodsNewBean> value) {
                        if (value.getCode() == Constant.CODE_SUC) {
                            mView.onRecommendSkirtList(value.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.onComplete();
                    }
                });
    }
}
