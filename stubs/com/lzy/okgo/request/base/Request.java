/* Stand-in for OkGo 3.x (not served here): only the members this app calls.
 * Collects url, params and tag, and runs them as one okhttp3 call on OkGo's client. */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private Object tag;
    private volatile Call call;
    private volatile boolean canceled;

    protected Request(String url) {
        this.url = url;
    }

    public R params(HttpParams p) { params.put(p); return (R) this; }

    /** OkGo.cancelTag(tag) cancels the request while it runs. */
    public R tag(Object tag) { this.tag = tag; return (R) this; }

    /** The OkHttp request without its tag; cb, if given, hears upload progress. */
    protected abstract okhttp3.Request.Builder build(Callback<T> cb);

    /** Runs the request on the calling thread; a failed connection is tried again OkGo.setRetryCount times. */
    public okhttp3.Response execute() throws IOException { return run(null); }

    private okhttp3.Response run(Callback<T> cb) throws IOException {
        for (int attempt = 0; ; attempt++) {
            call = OkGo.getInstance().getOkHttpClient().newCall(build(cb).tag(tag).build());
            if (canceled) call.cancel();
            try {
                return call.execute();
            } catch (IOException e) {
                if (call.isCanceled() || attempt >= OkGo.getInstance().getRetryCount()) throw e;
            }
        }
    }

    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    /** Runs the request on a worker thread. On the main thread cb hears onStart, progress, then onSuccess
     *  (HTTP 2xx and the body converted) or onError (not after a cancel), then onFinish. */
    public void execute(Callback<T> cb) {
        OkGo.runOnMain(() -> cb.onStart(this));
        OkGo.getInstance().getOkHttpClient().dispatcher().executorService().execute(() -> {
            Response<T> res;
            try (okhttp3.Response r = run(cb)) {
                if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.request().url());
                res = new Response<>(cb.convertResponse(r), null);
            } catch (Throwable t) {
                res = new Response<>(null, t);
            }
            Response<T> result = res;
            boolean cancelled = canceled || call != null && call.isCanceled();
            OkGo.runOnMain(() -> {
                if (result.getException() == null) cb.onSuccess(result);
                else if (!cancelled) cb.onError(result);
                cb.onFinish();
            });
        });
    }
}
