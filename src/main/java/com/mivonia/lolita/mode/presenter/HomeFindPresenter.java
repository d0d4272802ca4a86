/*
 * Sends the find-tab requests and maps each server reply onto view callbacks. Only
 * getHomeFindIndex drives the success, empty and error states. Praise and essence-check replies
 * reach the view only on success, while follow, favorite, delete and complaint replies are
 * subscribed to but ignored. Every call except getDataPoint calls mView.bindToLife() at once, so
 * mView must be non-null when any of them is invoked. Each method builds its own subscription, so
 * the calls share no state and need no set order.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.DialogCheckApplyBean;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.HomeFindContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeFindPresenter extends BasePresenter<HomeFindContract.View> implements HomeFindContract.Presenter{

    /**
     * page, keyword and number go to the server unchanged; the view gets the reply's data list,
     * not the whole HomeBean.
     */
    @Override
    public void getHomeFindIndex(int page,String keyword ,int number) {

        ServerApi.getHomeFindBody(page,keyword,number)
                .compose(mView.<HttpResponse<HomeBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<HomeBean> response) {
                        if (response.getCode()== Constant.CODE_SUC){
                            // The view is switched to its success state before it receives the
                            // list, and setHomeFindIndex gets whatever list the result holds, so
                            // an empty list still counts as success here rather than reaching
                            // showEmpty.
                            mView.showSuccess();
                            List<HomeBean.DataBean> data = response.getResult().getData();
                            mView.setHomeFindIndex(data);
                        }else {

                            // Any non-success code leads to the empty state, whatever result it
                            // carries; HomePresenter, by contrast, still shows a result that
                            // arrives with a failure code.
                            mView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown failure goes to the error state, which is kept apart from the
                        // empty state used for a bad code.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        // An Observable ends with either onError or onComplete, never both, so a
                        // failed request stops at showError and never reaches mView.onComplete().
                        if(mView != null){
                            mView.onComplete();
                        }
                    }
                });
    }

    /**
     * Sends the follow request for user_id and discards the reply and any error, so nothing here
     * tells the view whether the request succeeded.
     */
    @Override
    public void getFollowAdd(int user_id) {
        ServerApi.getFollowAdd(user_id)
                .compose(mView.<HttpResponse<FollowBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<FollowBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<FollowBean> response) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the favorite-add request for post_id in the same way as getFollowAdd; the reply is
     * never inspected.
     */
    @Override
    public void getFavoriteAdd(int post_id) {
        ServerApi.getFavoriteAdd(post_id)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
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

    /**
     * Calls ServerApi.getPraiseAddNew, whose reply carries a PostLikeBean.
     * HomePresenter.getPraiseAdd instead calls getPraiseAdd and ignores its reply.
     */
    @Override
    public void getPraiseAdd(int post_id,int type) {
        ServerApi.getPraiseAddNew(post_id,type)
                .compose(mView.<HttpResponse<PostLikeBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<PostLikeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<PostLikeBean> response) {
                        // Any other code returns silently, so a rejected praise produces no toast
                        // and no view update.
                        if (response.getCode() != Constant.CODE_SUC) {
                            return;
                        }
                        mView.onPraiseSuc(response.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the delete request for id; the outcome is not reported to the view.
     */
    @Override
    public void getDelPost(int id) {
        ServerApi.getDelPost(id)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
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


    /**
     * post_id, reason_id and type are passed through unchanged, and the reply is ignored like the
     * other one-way calls.
     */
    @Override
    public void getComplaint(int post_id, int reason_id, int type) {
        ServerApi.getComplaint(post_id,reason_id,type)
                .compose(mView.<SimpleResponse<Void>>bindToLife())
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

    /**
     * post_id is final so the anonymous Observer can capture it and hand it back to
     * setCheckEssence.
     */
    @Override
    public void getCheckEssence(final int post_id) {

        ServerApi.getCheckEssence(post_id)
                .compose(mView.<HttpResponse<DialogCheckApplyBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<DialogCheckApplyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<DialogCheckApplyBean> response) {
                        // setCheckEssence runs only when the code is CODE_SUC and getIs_apply() is
                        // 0. For example, CODE_SUC with is_apply 1 falls to the else branch and
                        // shows the server message as a toast. Because && short-circuits,
                        // getResult() is read only after the code check passes.
                        if(response.getCode() == Constant.CODE_SUC && response.getResult().getIs_apply() == 0) {
                            mView.setCheckEssence(post_id);
                        }else {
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

    /**
     * Unlike every other call here, this one is not composed with mView.bindToLife() and never
     * touches mView, so it can run without a view, and no reply reaches the view.
     */
    @Override
    public void getDataPoint(String type) {
        ServerApi.getPostDataPoint(type)
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> response) {
                        if(response.getCode() == Constant.CODE_SUC){

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors and completion each just print an empty line to standard output.
                        System.out.println("");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("");
                    }
                });

    }
}
