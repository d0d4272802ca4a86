/* Stand-in for WVJBWebView jsbridge (not served here): only the members this app calls. */
package com.gzsll.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A WebView with a message bridge to the page. When a page has loaded, it gets
 * {@code window.WebViewJavascriptBridge} with {@code registerHandler(name, function(data, respond))}
 * and {@code callHandler(name, data, function(response))}; it is announced by the document event
 * "WebViewJavascriptBridgeReady" and by calling the functions queued in {@code window.WVJBCallbacks}.
 * Messages are JSON objects {handlerName, data, callbackId} / {responseId, responseData}: the page
 * sends them through the Java object {@code WVJBInterface.send(json)}, the app through
 * evaluateJavascript("WebViewJavascriptBridge._handle(json)"). Messages for the page wait until it is ready.
 */
public class WVJBWebView extends WebView {
    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void handle(Object data, WVJBResponseCallback callback);
    }

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},n=0;function send(m){WVJBInterface.send(JSON.stringify(m));}"
            + "var b=window.WebViewJavascriptBridge={registerHandler:function(a,f){h[a]=f;},"
            + "callHandler:function(a,d,f){var m={handlerName:a,data:d};if(f){m.callbackId='cb'+(++n);c[m.callbackId]=f;}send(m);},"
            + "_handle:function(s){var m=JSON.parse(s);if(m.responseId){var f=c[m.responseId];delete c[m.responseId];if(f)f(m.responseData);return;}"
            + "var g=h[m.handlerName];if(g)g(m.data,function(r){if(m.callbackId)send({responseId:m.callbackId,responseData:r});});}};"
            + "var q=window.WVJBCallbacks||[];delete window.WVJBCallbacks;for(var i=0;i<q.length;i++)q[i](b);"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final List<String> queue = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;
    private WebViewClient client = new WebViewClient();

    public WVJBWebView(Context context) {
        this(context, null);
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "WVJBInterface");
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ready = false;
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(BRIDGE_JS, null);
                ready = true;
                for (String m : queue) dispatch(m);
                queue.clear();
                client.onPageFinished(view, url);
            }
        });
    }

    /** The given client keeps getting its page callbacks; the bridge's own client stays installed. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client != null ? client : new WebViewClient();
    }

    public void registerHandler(String name, WVJBHandler handler) {
        handlers.put(name, handler);
    }

    public void callHandler(String name, Object data) {
        toPage(message("handlerName", name, "data", data));
    }

    /** Called by the page (on a binder thread) with a JSON message. */
    @JavascriptInterface
    public void send(String json) {
        main.post(() -> {
            try {
                JSONObject m = new JSONObject(json);
                WVJBHandler h = handlers.get(m.optString("handlerName"));
                if (h == null) return;
                String callbackId = m.optString("callbackId", null);
                h.handle(m.opt("data"), data -> {
                    if (callbackId != null) toPage(message("responseId", callbackId, "responseData", data));
                });
            } catch (JSONException ignored) {
                // not a bridge message
            }
        });
    }

    private void toPage(JSONObject message) {
        if (ready) dispatch(message.toString());
        else queue.add(message.toString());
    }

    private void dispatch(String json) {
        evaluateJavascript("WebViewJavascriptBridge._handle(" + JSONObject.quote(json) + ")", null);
    }

    private static JSONObject message(String k1, Object v1, String k2, Object v2) {
        try {
            return new JSONObject().put(k1, v1).put(k2, v2 == null ? JSONObject.NULL : v2);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
