/*
 * Starts the Alibaba Baichuan trade SDK asynchronously. The result comes back later through a
 * callback, which only logs it under the "baichuan" tag, so run() returns before the SDK is ready.
 */
package com.mivonia.lolita.utils.launchinit.init;

import android.app.Application;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.mivonia.lolita.utils.launchinit.Task;

public class InitTaoBaoBaiChuanTask extends Task {
    @Override
    public void run() {
        // mContext must be an Application here, because the cast throws otherwise.
        AlibcTradeSDK.asyncInit((Application) mContext, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                Log.i("baichuan", "onSuccess: 初始化");
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the error code and message are only logged, and nothing is retried.
                Log.i("baichuan", "code="+code+"onFailure: 百川初始化"+msg);
            }
        });

    }
}
