/* Stand-in for OkGo 3.x (not served here): only the members this app calls.
 * A request's listener; the request calls it on the Android main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class Callback<T> {
    private long lastProgressNanos;

    public void onStart(Request<T, ? extends Request> request) {}

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {}

    public void onFinish() {}

    public void uploadProgress(Progress progress) {}

    public void downloadProgress(Progress progress) {}

    /** Turns the reply into T; runs on the request's worker thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    /** Hands progress to the main thread, at most every 100 ms and always at the end. */
    public void deliverProgress(long current, long total, boolean upload) {
        long now = System.nanoTime();
        if (current < total && now - lastProgressNanos < 100_000_000L) return;
        lastProgressNanos = now;
        Progress p = new Progress(current, total);
        OkGo.runOnMain(() -> { if (upload) uploadProgress(p); else downloadProgress(p); });
    }
}
