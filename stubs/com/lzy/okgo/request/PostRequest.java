/* Stand-in for OkGo 3.x (not served here): only the members this app calls.
 * A POST: url-encoded form, or multipart/form-data when there are file params; repeated keys repeat the field. */
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.net.URLConnection;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(Callback<T> cb) {
        RequestBody body;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder f = new FormBody.Builder();
            params.urlParamsMap.forEach((k, vs) -> vs.forEach(v -> f.add(k, v)));
            body = f.build();
        } else {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.urlParamsMap.forEach((k, vs) -> vs.forEach(v -> m.addFormDataPart(k, v)));
            params.fileParamsMap.forEach((k, fs) -> fs.forEach(file -> {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                m.addFormDataPart(k, file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }));
            body = m.build();
        }
        return new okhttp3.Request.Builder().url(url).post(cb == null ? body : new ProgressBody(body, cb));
    }

    /** Counts the bytes written and reports them to the callback as upload progress. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Callback<?> cb;

        ProgressBody(RequestBody body, Callback<?> cb) {
            this.body = body;
            this.cb = cb;
        }

        @Override
        public MediaType contentType() { return body.contentType(); }

        @Override
        public long contentLength() throws IOException { return body.contentLength(); }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long done;

                @Override
                public void write(Buffer source, long n) throws IOException {
                    super.write(source, n);
                    done += n;
                    cb.deliverProgress(done, total, true);
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
