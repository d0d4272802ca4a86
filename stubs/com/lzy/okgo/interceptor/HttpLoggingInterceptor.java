/* Stand-in for OkGo 3.x (not served here): only the members this app calls.
 * Logs each call (method, url, headers, form body, status, text reply) through java.util.logging. */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * Only NONE and BODY exist here, while OkGo's interceptor also offers BASIC and HEADERS.
     */
    public enum Level { NONE, BODY }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) { printLevel = level; }

    public void setColorLevel(java.util.logging.Level level) { colorLevel = level; }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(req);
        StringBuilder s = new StringBuilder("--> ").append(req.method()).append(' ').append(req.url());
        if (req.headers().size() > 0) s.append('\n').append(req.headers().toString().trim());
        if (req.body() instanceof FormBody) {
            Buffer b = new Buffer();
            req.body().writeTo(b);
            s.append('\n').append(b.readUtf8());
        }
        logger.log(colorLevel, s.toString());
        Response res = chain.proceed(req);
        MediaType t = res.body() != null ? res.body().contentType() : null;
        boolean text = t != null && (t.type().equals("text") || t.subtype().contains("json") || t.subtype().contains("xml"));
        logger.log(colorLevel, "<-- " + res.code() + ' ' + req.url() + (text ? "\n" + res.peekBody(1 << 20).string() : ""));
        return res;
    }
}
