/*
 * Sends an error report of message, route and description to the server from a new thread and
 * ignores the outcome.
 */
package com.mivonia.lolita.utils;

import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.mode.callback.SimpleResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReportErrUtil {

    public static void getReportErr(String err_msg, String error_store_route, String  error_store_desc) {

        // Each call creates and starts its own thread, which only subscribes to the request.
        new Thread(() -> {

            // All four observer callbacks are empty, so the response and any error are dropped and
            // the caller learns nothing.
            ServerApi.getReportErr(err_msg, error_store_route, error_store_desc).subscribe(new Observer<SimpleResponse<Void>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(SimpleResponse<Void> baseBean) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        }).start();

    }
}
