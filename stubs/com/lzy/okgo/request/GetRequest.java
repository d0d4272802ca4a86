/* Stand-in for OkGo 3.x (not served here): only the members this app calls. A GET with the params as query. */
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(Callback<T> cb) {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        params.urlParamsMap.forEach((k, vs) -> vs.forEach(v -> b.addQueryParameter(k, v)));
        return new okhttp3.Request.Builder().url(b.build()).get();
    }
}
