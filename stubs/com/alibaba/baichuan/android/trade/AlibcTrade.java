/* Stand-in for Alibaba Baichuan trade SDK (not served here): only the members this app calls.
 * No Taobao client or trade page is opened: openByUrl always answers the callback's onFailure(-1, ...). */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    private static volatile String lastUrl;

    /** For tests: the url of the last openByUrl call (the item the trade page would show). */
    public static String testLastUrl() { return lastUrl; }

    public static int openByUrl(Activity activity, String pageName, String url, WebView webView, WebViewClient client,
                                WebChromeClient chromeClient, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        lastUrl = url;
        callback.onFailure(-1, "淘宝交易不可用");
        return 0;
    }
}
