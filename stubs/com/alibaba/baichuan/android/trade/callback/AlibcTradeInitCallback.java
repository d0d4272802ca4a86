/* Stand-in for Alibaba Baichuan trade SDK (not served here): the callback the app implements. */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
