/*
 * Runs the main screen's start-up requests: version check, notification counters, first-post
 * check, activity pop-up, location upload and unread chats. Each method starts one ServerApi call,
 * composes it with the view's bindToLife so the stream follows the view's life, and subscribes its
 * own anonymous observer. The methods share no state and need no call order. A reply reaches the
 * view through one setter, and only when isAttachView() is true, the code equals Constant.CODE_SUC
 * and the needed payload is non-null. onError and onComplete are empty, so no method ends a
 * loading state on the view.
 */
package com.mivonia.lolita.mode.presenter;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.ChatUnreadBean;
import com.mivonia.lolita.mode.bean.MainActivitisBean;
import com.mivonia.lolita.mode.bean.MainCheckUserFirstBean;
import com.mivonia.lolita.mode.bean.NotificationBean;
import com.mivonia.lolita.mode.bean.VersionBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.MainContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 主页：版本检查、消息数量、新用户引导、活动弹窗、位置上传、私信未读
 * Every reply is handed to the view only on a success code with a result; failures are silent,
 * because none of these start-up checks has anything to show when it fails.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    @Override
    public void getVersionCheck() {
        // mView is used here at call time to get bindToLife, so the view must already be attached
        // when this or any other method of this class is called.
        ServerApi.getVersionCheck()
                .compose(mView.<HttpResponse<VersionBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<VersionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<VersionBean> response) {
                        // isAttachView() is tested first, so setVersion only runs while the view
                        // reports itself attached; a non-success code or a null result drops the
                        // reply.
                        if (isAttachView() && response.getCode() == Constant.CODE_SUC && response.getResult() != null) {
                            mView.setVersion(response.getResult());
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
    public void getNotify() {
        // Same pattern as the version check, except that the payload handed on is one level
        // deeper.
        ServerApi.getNotification()
                .compose(mView.<HttpResponse<NotificationBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<NotificationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<NotificationBean> response) {
                        // The counters sit one level down, in result.data.
                        if (isAttachView() && response.getCode() == Constant.CODE_SUC
                                && response.getResult() != null && response.getResult().getData() != null) {
                            // Only the inner data object is passed, so the view never sees the
                            // wrapper bean; a null data drops the reply the same way a null result
                            // does.
                            mView.setNotify(response.getResult().getData());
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
    public void getCheckUserFirst() {
        // Its reply decides whether the new-user guide is shown, so a failed request simply means
        // no guide.
        ServerApi.getCheckUserFirst()
                .compose(mView.<HttpResponse<MainCheckUserFirstBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<MainCheckUserFirstBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MainCheckUserFirstBean> response) {
                        // Only a user who has not posted yet gets a result; anyone else gets
                        // nothing to show.
                        if (isAttachView() && response.getCode() == Constant.CODE_SUC && response.getResult() != null) {
                            mView.setCheckUserFirst(response.getResult());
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
    public void getActivitis() {
        // The activity pop-up follows the same success-and-non-null rule; a missing result means
        // no pop-up.
        ServerApi.getMainActivitis()
                .compose(mView.<HttpResponse<MainActivitisBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<MainActivitisBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MainActivitisBean> response) {
                        if (isAttachView() && response.getCode() == Constant.CODE_SUC && response.getResult() != null) {
                            mView.setActivitis(response.getResult());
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
     * The eight values go out in ServerApi.getLocationInfo's order: country, province, city,
     * district, street, sub_thoroughfare, ad_code, name. The upload has no reply for the view.
     */
    @Override
    public void getLocationInfo(String country, String province, String city, String district,
                                String street, String subThoroughfare, String adCode, String name) {
        // The reply is subscribed only so the request runs; onNext ignores even a failure code, so
        // a rejected upload is not retried or reported.
        ServerApi.getLocationInfo(country, province, city, district, street, subThoroughfare, adCode, name)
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

    @Override
    public void getChatUnread() {
        // Unread chat counts are unwrapped to the list inside the result before reaching the view.
        ServerApi.getChatUnread()
                .compose(mView.<HttpResponse<ChatUnreadBean>>bindToLife())
                .subscribe(new Observer<HttpResponse<ChatUnreadBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<ChatUnreadBean> response) {
                        // An empty list is still passed on; the view skips it.
                        if (isAttachView() && response.getCode() == Constant.CODE_SUC
                                && response.getResult() != null && response.getResult().getList() != null) {
                            // The list is passed as the server sent it, with no filtering or
                            // copying here.
                            mView.setChatUnread(response.getResult().getList());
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
