/*
 * Presents skirt data for a list screen by issuing ServerApi requests and routing each reply to
 * the view contract. It covers a detail load that sets the success, empty or error state, a like
 * toggle, and two paged load-more requests keyed by a next_id cursor, one of which also sends an
 * id. Every request composes the view's bindToLife transformer before subscribing, so mView must
 * be set when a method is called. Replies are judged by comparing the response code with
 * Constant.CODE_SUC. Only the two load-more paths end by calling the view's onComplete.
 */
package com.mivonia.lolita.main.intelligence.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.main.intelligence.contract.BruchSkirtListContract;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BruchSkirtListPresenter extends BasePresenter<BruchSkirtListContract.View>
        implements BruchSkirtListContract.Presenter {
    @Override
    public void getOrRefreshData() {
        // Loads the detail. A code equal to Constant.CODE_SUC shows the success state and then
        // hands the result to setOrRefreshData. Any other code shows the empty state, and a
        // transport failure shows the error state. Nothing happens in onComplete, so the state
        // chosen in onNext or onError stands.
        ServerApi.getSkirtDetail()
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IntelligenceDetailBean>>() {
                    // The Disposable is not stored, so the presenter has no handle of its own to
                    // cancel this request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<IntelligenceDetailBean> httpResponse) {
                        if(httpResponse.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            mView.setOrRefreshData(httpResponse.getResult());
                        }else{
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
    public void isLikeSkirt(int id,int status,String token) {
        // Sends the like request with id, status and token. On a success code the view is told
        // which item changed by getting back the same id taken from the parameters. A non-success
        // code or a transport error leaves the view untouched.
        ServerApi.getSkirtDetailIsLike(id,status,token)
                .compose(mView.bindToLife())
                .subscribe(new Observer<SimpleResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SimpleResponse<Void> entity) {
                        // Returns early when isAttachView reports no view, so no view method is
                        // reached after the view has gone away.
                        if (!isAttachView())return;
                        if(entity.getCode() == Constant.CODE_SUC){
                            mView.isLikeSkirt(id);
                        }else{
                            System.out.println("");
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
    public void getWeekSkirtListMore(String next_id) {
        // Fetches the page after the next_id cursor and passes the result to onSkirtListMore,
        // after switching the view to its success state.
        ServerApi.getBruchSkirtList(next_id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IntelligenceDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<IntelligenceDetailBean> entity) {
                        if (!isAttachView())return;
                        // A non-success code goes to onMoreError, the same callback a transport
                        // failure reaches, so the view handles both alike.
                        if(entity.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            mView.onSkirtListMore(entity.getResult());
                        }else{
                            mView.onMoreError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isAttachView())return;
                        mView.onMoreError();
                    }

                    // RxJava ends a stream with either onError or onComplete, never both. A
                    // transport failure therefore yields onMoreError with no onComplete. A
                    // non-success code reaches onMoreError inside onNext and is then still
                    // followed by onComplete.
                    @Override
                    public void onComplete() {
                        if (!isAttachView())return;
                        mView.onComplete();
                    }
                });
    }

    @Override
    public void getCheckListSkirtMore(String next_id, int id) {
        // Pages the same way as getWeekSkirtListMore, but also sends id along with the cursor.
        // Reply handling, including the isAttachView guards and the onMoreError and onComplete
        // order, is identical.
        ServerApi.getBruchCheckListSkirtList(next_id,id)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IntelligenceDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<IntelligenceDetailBean> entity) {
                        if (!isAttachView())return;
                        if(entity.getCode() == Constant.CODE_SUC){
                            mView.showSuccess();
                            mView.onSkirtListMore(entity.getResult());
                        }else{
                            mView.onMoreError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isAttachView())return;
                        mView.onMoreError();
                    }

                    @Override
                    public void onComplete() {
                        if (!isAttachView())return;
                        mView.onComplete();
                    }
                });
    }
}
