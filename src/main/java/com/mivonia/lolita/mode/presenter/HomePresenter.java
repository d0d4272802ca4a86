/*
 * Loads post lists for the home feed, a user's posts or a circle, and sends follow, favorite,
 * praise, delete, complaint, essence-check and data-point requests on the view's behalf. getHome
 * and getCirclePost share one reply policy, with setHome receiving the data list from either
 * endpoint. Among the action requests, only getCheckEssence acts on its reply; the others
 * subscribe but act on nothing. Each call except getDataPoint calls mView.bindToLife()
 * immediately, so mView must be non-null when it is invoked.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.DialogCheckApplyBean;
import com.mivonia.lolita.mode.bean.FollowBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.HomeContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter{

    /**
     * type chooses the endpoint: 1 or 2 calls the paged ServerApi.getHome with page and number,
     * and any other value calls getMyPost(user_id, type), which does not send page or number. For
     * example, getHome(7, 3, 2, 20) requests getMyPost(7, 3) and ignores 2 and 20.
     */
    @Override
    public void getHome(int user_id, int type, int page, int number) {

        // Both branches of the if/else below assign this before the compose call uses it.
        Observable<HttpResponse<HomeBean>>  obj = null;
        if(type == 1 || type == 2){
             obj =  ServerApi.getHome(user_id,type,page,number);
        }else {
             obj = ServerApi.getMyPost(user_id, type);
        }

        obj.compose(mView.<HttpResponse<HomeBean>>bindToLife())
           .subscribe(new Observer<HttpResponse<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<HomeBean> response){
                        // showSuccess runs before the code is checked, so even a reply that ends
                        // in showError first switches the view to its success state.
                        mView.showSuccess();
                        // Both branches pass the list to setHome whenever a result is present.
                        if (response.getCode()== Constant.CODE_SUC){
                            List<HomeBean.DataBean> data = response.getResult().getData();
                            mView.setHome(data);
                        }else{
                            // On a non-success code with no result, the error state is shown.
                            if (response.getResult() != null) {
                                // A failure code that carries a result is shown just like a
                                // success, with no message to the user about the code.
                                List<HomeBean.DataBean> data = response.getResult().getData();
                                mView.setHome(data);
                            } else {
                                mView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown failure reaches showError; a bad response code does so only
                        // when it carries no result.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        // After onError no onComplete arrives, so the failing paths end at
                        // showError, and completion reaches the view only if mView is non-null.
                        if(mView != null){
                            mView.onComplete();
                        }
                    }
                });
    }


    /**
     * The endpoint is always the circle-post one, called with circle_id, page, user_id and number;
     * user_id is a String here, unlike in getHome. The list still goes to setHome.
     */
    @Override
    public void getCirclePost(int circle_id,int page, String user_id, int number){

        ServerApi.getCirclePost(circle_id,page,user_id,number)
                .compose(mView.<HttpResponse<HomeBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<HomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<HomeBean> response){
                        // As in getHome, the success state is set first, and only then does the
                        // code decide between setHome and showError.
                        mView.showSuccess();
                        if (response.getCode()== Constant.CODE_SUC){
                            // This reads the result exactly as getHome does.
                            List<HomeBean.DataBean> data = response.getResult().getData();
                            mView.setHome(data);
                        }else{
                            // For example, a failure code with a result still lists its posts,
                            // while a failure code with a null result shows the error state.
                            if (response.getResult() != null) {
                                List<HomeBean.DataBean> data = response.getResult().getData();
                                mView.setHome(data);
                            } else {
                                mView.showError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error goes to the error state, and no onComplete follows it.
                        mView.showError();
                    }

                    @Override
                    public void onComplete() {
                        if(mView != null){
                            mView.onComplete();
                        }
                    }
                });
    }

    /**
     * The follow reply is not inspected here. ImChatPresenter.getFollowAdd, by contrast, pushes
     * the follow state from the reply to the view and shows the server message as a toast.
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
     * Sends the favorite request for post_id and drops both the reply and any error.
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
     * Calls ServerApi.getPraiseAdd, whose SimpleResponse<Void> reply is never read.
     * HomeFindPresenter uses getPraiseAddNew instead and reports a PostLikeBean to the view.
     */
    @Override
    public void getPraiseAdd(int post_id, int type) {

        ServerApi.getPraiseAdd(post_id, type)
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
     * Sends the delete for id; the outcome is not reported to the view.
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
     * post_id, reason_id and type go to the server unchanged, and the reply is ignored.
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
     * Same logic as HomeFindPresenter.getCheckEssence: setCheckEssence gets the captured post_id
     * only when the code is CODE_SUC and getIs_apply() is 0; otherwise the server message is shown
     * as a toast.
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
                        // The code test comes first, so getResult() is read only on a success
                        // code. A success with is_apply 1 still takes the toast branch.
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
     * Not composed with bindToLife and never touches mView. A success code leads to no action, and
     * errors and completion are left empty.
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

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
