/*
 * Loads and updates the data for a product detail screen by sending requests through ServerApi and
 * passing each result to the view held in mView. Every method starts one request and subscribes an
 * anonymous RxJava Observer. That observer checks the response code against CODE_SUC, hands over
 * the result on success, and otherwise calls an empty or error callback or passes null. Most
 * requests are composed with mView.bindToLife(). That call is evaluated at once, so a view must be
 * attached before those methods run. The requests not bound to the lifecycle either check mView or
 * isAttachView() before using the view, or never touch it. The presenter does not order the calls;
 * each method can be called alone and any number of times.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.mode.bean.CouponListBean;
import com.mivonia.lolita.mode.bean.GoodsAboutGoodsListBean;
import com.mivonia.lolita.mode.bean.GoodsAboutPostPicListBean;
import com.mivonia.lolita.mode.bean.GoodsDetailRecommendListBean;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.SkirtCommentListBean;
import com.mivonia.lolita.mode.bean.SkirtConfirmOrderInfoBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBean;
import com.mivonia.lolita.mode.bean.SkirtDetailBeanNew;
import com.mivonia.lolita.mode.bean.SkirtProductPirceHistoryBean;
import com.mivonia.lolita.mode.bean.SkirtProductRelationBean;
import com.mivonia.lolita.mode.bean.StoreGoodsNewBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.SkirtDetailsNewContract;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import static com.mivonia.lolita.constant.Constant.CODE_SUC;

/**
 * Keeps no fields of its own. Each call's parameters are captured by its anonymous observer, and
 * the view is reached only through mView and isAttachView() inherited from BasePresenter.
 */
public class SkirtDetailsNewPresenter extends BasePresenter<SkirtDetailsNewContract.View> implements SkirtDetailsNewContract.Presenter {

    @Override
    public void getSkirtPriceDetail(int id) {
        ServerApi.getSkirtDetailPrice(id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtDetailBeanNew>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtDetailBeanNew> httpResponse) {
                        // showSuccess runs before the code check, so the loading state clears even
                        // when the server returns a failure code. A failure code leads to
                        // setSkirtPriceDetailEmpty, not the screen-wide showEmpty.
                        mView.showSuccess();
                        if (httpResponse.getCode() == CODE_SUC) {
                            mView.setSkirtPriceDetail(httpResponse.getResult());
                        } else {
                            mView.setSkirtPriceDetailEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport or parse failures reach here, and they switch the view to
                        // its error state.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getSkirtDetail(int id) {
        // Unlike getSkirtPriceDetail, this never calls showSuccess. A non-success code switches
        // the whole view to showEmpty, and a failed request switches it to showError.
        ServerApi.getSkirtDetail(id).compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<SkirtDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<SkirtDetailBean> httpResponse) {
                if (httpResponse.getCode() == CODE_SUC) {
                    mView.setSkirtDetail(httpResponse.getResult());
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
    public void getZcFavorit(int productId, int type) {
        // The third argument is always the fixed tag "detail". All four callbacks are empty, so
        // the view gets no result, message or error from this request.
        ServerApi.getSkirtDetailIsLike(productId, type, "detail").compose(mView.bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {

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
    public void getWardrobe(int type, int isDelete, String detail) {
        // Unlike most calls here, this request is not composed with bindToLife, so it is not tied
        // to the view's lifecycle; onComplete and onNext both guard mView against null before
        // calling it.
        ServerApi.getWardrobe(type, isDelete, detail).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                // Both conditions must hold. If the view has been detached, the wardrobe change is
                // still made on the server, but only the toast below shows it.
                if (response.getCode() == CODE_SUC && mView != null) {
                    mView.setWardrobe();
                }
                // Shown for every response, whatever the code, so the user sees the server's
                // message for both success and failure.
                ToastUtils.showShort(response.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // A failed request ends the view's waiting state through the same onComplete
                // callback as a normal finish.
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
    public void getRemind(int type, int userRemindType, int remindTime) {
        // On success the view gets back the userRemindType it sent, not a value from the response
        // body. For example, a call with userRemindType 2 ends in setRemind(2).
        ServerApi.getRemind(type, userRemindType, remindTime).compose(mView.bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                if (response.getCode() == CODE_SUC) {
                    mView.setRemind(userRemindType);
                }

                // Shown whatever the response code, as in getWardrobe.
                ToastUtils.showShort(response.getMessage());
            }

            // Errors are swallowed. Since RxJava delivers either onError or onComplete, a failed
            // request never reaches mView.onComplete, and the view gets no finishing callback.
            @Override
            public void onError(Throwable e) {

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
    public void getProductRelation(int type, int id, int limit, int page) {
        // type, id, limit and page are forwarded unchanged. Only a success code updates the view;
        // failure codes and errors leave what it already shows.
        ServerApi.getProductRelation(type, id, limit, page).compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<SkirtProductRelationBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<SkirtProductRelationBean> response) {
                if (response.getCode() == CODE_SUC) {
                    mView.setProductRelation(response.getResult());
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
    public void getProductPriceHistory(int id, int page) {
        ServerApi.getProductPriceHistory(id, page).compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<SkirtProductPirceHistoryBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<SkirtProductPirceHistoryBean> response) {
                if (response.getCode() == CODE_SUC) {
                    // The list goes to the view only when it has two or more entries. A history
                    // with 0 or 1 entry produces no call at all, so the view keeps its previous
                    // state instead of drawing a single point.
                    if (response.getResult().getList().size() > 1) {
                        List<SkirtProductPirceHistoryBean.ListBean> list = response.getResult().getList();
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
    public void addTbLinkLog(String skirtId, int linkType, String taobaoId) {
        // This request is not bound to the view lifecycle, so each callback that touches the view
        // checks isAttachView() first. Here skirtId is passed as a String, while the other methods
        // take int ids.
        ServerApi.addTbLinkLog(skirtId, linkType, taobaoId).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SimpleResponse<Void> simpleResponse) {
                if (simpleResponse.getCode() == CODE_SUC) {
                    // The view is told only when the server reports success and a view is still
                    // attached.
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
                // Runs after every request that does not fail, whatever its code, so the view can
                // finish its pending state even when onAddTbLinkLog was not called.
                if (isAttachView()) {
                    mView.onComplete();
                }
            }
        });
    }

    @Override
    public void getRecommendSkirtList(int productId, int page) {
        // A failure code and a transport error both go to onRecommendSkirtListError, so the view
        // handles one failure path. onComplete follows only on the non-error path.
        ServerApi.getCecommendSkirtList(productId, page).compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<StoreGoodsNewBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<StoreGoodsNewBean> storeGoodsNewBeanHttpResponse) {
                if (storeGoodsNewBeanHttpResponse.getCode() == CODE_SUC) {
                    mView.onRecommendSkirtList(storeGoodsNewBeanHttpResponse.getResult());
                } else {
                    mView.onRecommendSkirtListError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onRecommendSkirtListError();
            }

            @Override
            public void onComplete() {
                mView.onComplete();
            }
        });
    }

    @Override
    public void getCouponList(int itemId) {
        // showSuccess and setCouponList run only for a success code. A failure code then reaches
        // onComplete with no data.
        ServerApi.getSkirtDetailCoupon(itemId).compose(mView.bindToLife()).subscribe(new Observer<HttpResponse<CouponListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<CouponListBean> couponListBeanHttpResponse) {
                if (couponListBeanHttpResponse.getCode() == CODE_SUC) {
                    mView.showSuccess();
                    mView.setCouponList(couponListBeanHttpResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                // setCouponListComplete is reached from either onError or onComplete. Because
                // RxJava delivers only one of them, each request calls it exactly once.
                mView.setCouponListComplete();
            }

            @Override
            public void onComplete() {
                mView.setCouponListComplete();
            }
        });
    }

    @Override
    public void getReceiveCoupon(int id) {
        // A success code triggers setReceiveCoupon with no message. A failure code only shows the
        // server's message, and network errors are dropped without any feedback.
        ServerApi.receiveCoupon(id).compose(mView.bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                if (response.getCode() == CODE_SUC) {
                    mView.setReceiveCoupon();
                } else {
                    ToastUtils.showShort(response.getMessage());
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
    public void getGoodsRecomend(int skirtId) {
        // Both a failure code and a transport error pass null to onGoodsRecommend, so the view
        // must treat null as "no recommendations".
        ServerApi.getGoodsDetailRecommend(skirtId).compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<GoodsDetailRecommendListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<GoodsDetailRecommendListBean> response) {
                        if (response.getCode() == CODE_SUC) {
                            mView.onGoodsRecommend(response.getResult());
                        } else {
                            mView.onGoodsRecommend(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGoodsRecommend(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getGoodsAboutGoods(int skirtId) {
        // This follows the same pattern as getGoodsRecomend: null means no related goods, whether
        // the server refused or the request failed.
        ServerApi.getGoodsAboutGoods(skirtId).compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<GoodsAboutGoodsListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<GoodsAboutGoodsListBean> response) {
                        if (response.getCode() == CODE_SUC) {
                            mView.onGoodsAboutGoodsBean(response.getResult());
                        } else {
                            mView.onGoodsAboutGoodsBean(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGoodsAboutGoodsBean(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSkirtOrderInfo(int skirtId, int itemId, int count, int actId, int optionObtainType) {
        // Maps the arguments onto the request keys: skirtId becomes inventory_id, itemId becomes
        // sku_id and count becomes num. For example, (12, 34, 2, ...) sends inventory_id=12,
        // sku_id=34 and num=2.
        HttpParams params = new HttpParams();
        params.put("inventory_id", skirtId);
        params.put("sku_id", itemId);
        params.put("num", count);
        ServerApi.getSkirtOrderInfo(params).compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtConfirmOrderInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtConfirmOrderInfoBean> response) {
                        if (response.getCode() == CODE_SUC) {
                            mView.setSkirtOrderInfo(response.getResult());
                        } else {
                            // A failure code shows the server's message before the null reaches
                            // setSkirtOrderInfo. A transport error below passes null with no
                            // message, so the view cannot tell the two cases apart by the value
                            // alone.
                            ToastUtils.showShort(response.getMessage());
                            mView.setSkirtOrderInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setSkirtOrderInfo(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSkirtCommentList(int productId, int page, int limit, int type) {
        // page, limit and type are passed through in the order ServerApi expects, which differs
        // from the order of this method's parameters. Any failure reaches onSkirtCommentList as
        // null.
        ServerApi.getSkirtCommentList(productId, page,limit,type).compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtCommentListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<SkirtCommentListBean> response) {
                        if (response.getCode() == CODE_SUC) {
                            mView.onSkirtCommentList(response.getResult());
                        } else {
                            mView.onSkirtCommentList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onSkirtCommentList(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCommentPraise(int index) {
        // Not composed with bindToLife, so the praise request can deliver onNext after the view is
        // gone; onNext checks isAttachView() before calling mView.
        ServerApi.getSkirtCommentPraise(index)
                .subscribe(new Observer<HttpResponse<PostLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PostLikeBean> response) {
                        // Both checks must pass. A failure code, a transport error or a detached
                        // view all leave the view unchanged, and no message is shown.
                        if (response.getCode() == CODE_SUC && isAttachView()) {
                            mView.onPraiseSuc(response.getResult());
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
    public void getGoodsAboutPost(int productId) {
        // Returns either the post picture list or null, so the view handles a failure code and a
        // network error the same way.
        ServerApi.getGoodsAboutPost(productId)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<GoodsAboutPostPicListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<GoodsAboutPostPicListBean> response) {
                        if (response.getCode() == CODE_SUC) {
                            mView.onGoodsAboutPost(response.getResult());
                        } else {
                            mView.onGoodsAboutPost(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGoodsAboutPost(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getSkirtDetailDataPoint(String model, String action, String bBy, int id) {
        // A one-way report that is not bound to the lifecycle. Because no callback touches mView,
        // it can be called while no view is attached.
        ServerApi.getSkirtDetailDataPoint(model, action, bBy, id)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {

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
