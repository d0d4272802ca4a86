/*
 * Supplies a transformer for compose that subscribes upstream on the io scheduler and delivers
 * results on the Android main thread.
 */
package com.mivonia.lolita.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * description: 线程切换
 */

public class RxScheduler {

    /**
     * io线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> Obs_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
