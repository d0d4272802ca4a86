/* Stand-in for OkGo 3.x (not served here): only the members this app calls, on OkHttp 3.
 * Holds the app's OkHttpClient; requests built here run on it, tagged so cancelTag/cancelAll reach them. */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private Application context;
    private OkHttpClient client = new OkHttpClient();
    private int retryCount;

    public static OkGo getInstance() { return INSTANCE; }

    /** Raw, as the app uses it: OkGo.get(url).execute(new FileCallback(..)). */
    @SuppressWarnings("rawtypes")
    public static GetRequest get(String url) { return new GetRequest<>(url); }

    /** Runs r on the Android main thread (at once if already there). */
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public OkGo init(Application app) { context = app; return this; }

    public Application getContext() { return context; }

    public OkGo setOkHttpClient(OkHttpClient c) { client = c; return this; }

    public OkHttpClient getOkHttpClient() { return client; }

    /** Nothing is cached here; NO_CACHE is the only mode the app uses. */
    public OkGo setCacheMode(CacheMode mode) { return this; }

    /**
     * Ignored here; OkGo keeps the time for its cache modes, which this stub lacks.
     */
    public OkGo setCacheTime(long time) { return this; }

    /** Extra attempts after a failed connection (IOException) before the request gives up. */
    public OkGo setRetryCount(int n) { retryCount = n; return this; }

    public int getRetryCount() { return retryCount; }

    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call c : client.dispatcher().queuedCalls()) if (tag.equals(c.request().tag())) c.cancel();
        for (Call c : client.dispatcher().runningCalls()) if (tag.equals(c.request().tag())) c.cancel();
    }

    public void cancelAll() { client.dispatcher().cancelAll(); }
}
