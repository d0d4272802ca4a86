/* Stand-in for Alibaba Baichuan trade SDK (not served here): only the members this app calls, plus a test hook.
 * No Taobao client or trade page is opened: openByUrl answers the callback's onFailure(-1, ...) unless a test
 * called setTestTradeSucceeds(true) (then onTradeSuccess). */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    private static volatile boolean tradeSucceeds;
    private static volatile String lastUrl;

    /** For tests: true makes openByUrl report onTradeSuccess; false (the default) reports onFailure. */
    public static void setTestTradeSucceeds(boolean succeeds) { tradeSucceeds = succeeds; }

    /** For tests: the url of the last openByUrl call (the item the trade page would show). */
    public static String testLastUrl() { return lastUrl; }

    public static int openByUrl(Activity activity, String pageName, String url, WebView webView, WebViewClient client,
                                WebChromeClient chromeClient, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        lastUrl = url;
        if (tradeSucceeds) callback.onTradeSuccess(new AlibcTradeResult());
        else callback.onFailure(-1, "淘宝交易不可用");
        return 0;
    }
}
