/* Stand-in for Alibaba Baichuan trade SDK (not served here): only the members this app calls.
 * Nothing needs setting up here, so init reports success at once. */
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static void asyncInit(Application app, AlibcTradeInitCallback callback) { callback.onSuccess(); }
}
