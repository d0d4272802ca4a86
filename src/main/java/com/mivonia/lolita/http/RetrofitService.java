/*
 * Gives access to the shared ApiService and subscribes request observables to a DialogObserver,
 * switching threads through RxScheduler.Obs_io_main first. When the observer's view supplies an
 * AutoDispose converter, the subscription is bound to that view's lifecycle; otherwise it runs
 * unbound.
 */
package com.mivonia.lolita.http;

import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * description: Retrofit
 */

public class RetrofitService {
    public static ApiService getApiService() {
        return RetrofitManager.getApiService();
    }

    /**
     * toSubscribe method 订阅数据
     *
     * @param observable
     */
    public <T> void toSubscribe(Observable<HttpResponse<T>> observable, final DialogObserver<T> dialogObserver) {
        // A null view or a null converter falls through to the unbound branch.
        if (dialogObserver.getBaseView() != null && (AutoDisposeConverter) dialogObserver.getBaseView().bindAutoDispose() != null) {
            observable
                    .compose(RxScheduler.Obs_io_main())
                    .map(new Function<HttpResponse<T>, HttpResponse<T>>() {
                        @Override
                        public HttpResponse<T> apply(HttpResponse<T> result) throws Exception {
                            return result;
                        }
                    })
                    .as(dialogObserver.getBaseView().bindAutoDispose())
                    .subscribe(dialogObserver);
        } else {
            observable
                    .compose(RxScheduler.Obs_io_main())
                    .map(new Function<HttpResponse<T>, HttpResponse<T>>() {
                        @Override
                        public HttpResponse<T> apply(HttpResponse<T> result) throws Exception {
                            // Here a non-success code is thrown instead, so it reaches onError and
                            // then onBaseError; both branches end in the same failure handling.
                            if (result.getCode() != Constant.CODE_SUC) {
                                throw new ApiException(result.getCode(), result.getMessage());
                            }
                            return result;
                        }
                    })
                    .subscribe(dialogObserver);
        }
    }

}
