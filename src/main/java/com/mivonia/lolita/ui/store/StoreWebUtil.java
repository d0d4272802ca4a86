/*
 * Prepares the WebView of the H5 store page and builds the JSON object that is handed to the page.
 * setWebViewSetting configures scripting, storage and viewport, keeps http and https links inside
 * the WebView and passes other schemes to the system. It also ends the pull-to-refresh and
 * switches the LoadService state when the main page finishes or fails. getSendToWebData reads the
 * login state from App on every call, so it reflects the user logged in at that moment.
 */
package com.mivonia.lolita.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.gzsll.jsbridge.WVJBWebView;
import com.kingja.loadsir.core.LoadService;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.ErrorCallback;
import com.mivonia.lolita.utils.ChannelUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 商城页面：WebView 设置和发给网页的登录、设备信息
 */
public class StoreWebUtil {

    /**
     * 发给网页（"ToWeb" / getLoginInfo）的数据：登录时带 token、uid，以及设备号、版本、渠道、时间（秒）
     */
    public static JSONObject getSendToWebData() throws JSONException {
        JSONObject data = new JSONObject();
        // When nobody is logged in, token and uid are left out rather than sent empty, so the page
        // sees only the device fields.
        if (App.isLogin()) {
            data.put("token", App.mUserBean.getToken());
            data.put("uid", App.getLoginUserId() + "");
        }
        data.put("device_id", Constant.MIMEI);
        data.put("version", AppUtils.getAppVersionName());
        data.put("device_type", "android");
        data.put("channel_system", ChannelUtil.getChannel(App.mContext));
        // Sent in seconds as a string, not milliseconds: 1234567 ms becomes "1234".
        data.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return data;
    }

    /**
     * WebView 设置；页面加载完结束下拉刷新，loadService 不为空时显示成功或错误页。
     * 非 http(s) 链接（如打开其它App的 scheme）交给系统打开。
     */
    public static void setWebViewSetting(Activity activity, WVJBWebView webView, SmartRefreshLayout refreshLayout, LoadService loadService) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                // Returning false lets the WebView load web links itself.
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    return false;
                }
                // Any other scheme is sent to the system as ACTION_VIEW. If no app handles it,
                // startActivity throws and the exception is only printed, but true is still
                // returned, so the WebView never tries to load the link.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                refreshLayout.finishRefresh();
                if (loadService != null) loadService.showSuccess();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors in sub-resources such as images are ignored, so one broken asset does not
                // replace an already loaded page with the error view.
                if (request.isForMainFrame()) {
                    refreshLayout.finishRefresh();
                    if (loadService != null) loadService.showCallback(ErrorCallback.class);
                }
            }
        });
    }
}
