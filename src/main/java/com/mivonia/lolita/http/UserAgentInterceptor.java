/*
 * OkHttp interceptor that adds common parameters and an MD5 signature to every GET query and to
 * every POST whose body is a form. When a user is logged in, it also adds token and uid headers to
 * every request. For both methods it puts the common fields and the request's own fields into one
 * map, sorts the keys and joins each key with its value. That text sits between two copies of the
 * method name followed by '&', gets a fixed suffix appended, and is hashed. Other methods, and
 * POSTs whose body is not a form, get only the headers.
 */
package com.mivonia.lolita.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.utils.ChannelUtil;
import com.mivonia.lolita.utils.EncryptionUtil;

import java.io.IOException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class UserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        HttpUrl httpUrl = request.url();
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();

        String method = request.method();
        // Only form bodies are rebuilt; a multipart or other POST body passes through unchanged.
        if (TextUtils.equals("POST", method)) {
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                String version = AppUtils.getAppVersionName();
                String channel = ChannelUtil.getChannel(App.mContext);
                // One timestamp is used both in the body and in the signed string, so the two
                // always match.
                String time = String.valueOf(System.currentTimeMillis());
                formBuilder.add("device_type", "android");
                formBuilder.add("version", version);
                formBuilder.add("channel_system", channel);
                formBuilder.add("device_id", Constant.MIMEI);
                formBuilder.add("time", time);
                if (App.isLogin()) {
                    formBuilder.add("token", App.mUserBean.getToken());
                    formBuilder.add("uid", App.getLoginUserId() + "");
                }
                // The signature map repeats the fields just added to formBuilder; unlike GET, lang
                // is neither sent nor signed for POST.
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("device_type", "android");
                paramsMap.put("channel_system", channel);
                paramsMap.put("version", version);
                paramsMap.put("device_id", Constant.MIMEI);
                paramsMap.put("time", time);
                if (App.isLogin()) {
                    paramsMap.put("token", App.mUserBean.getToken());
                    paramsMap.put("uid", App.getLoginUserId() + "");
                }
                FormBody FormBody = (FormBody) request.body();
                // The request's own fields are put after the common ones, so when a name is
                // shared, the request's value is the one signed.
                for (int i = 0; i < FormBody.size(); i++) {
                    paramsMap.put(FormBody.name(i), FormBody.value(i));
                }
                //按参数名排序拼接后计算签名
                StringBuffer oriBuf = new StringBuffer();
                oriBuf.append(method + "&");
                // Example: the map {time=5, a=1} sorts to a, time and yields "POST&a1time5POST&"
                // before the suffix is appended and the result hashed.
                for (Map.Entry<String, String> entry : sortMapByKey(paramsMap).entrySet()) {
                    oriBuf.append(entry.getKey() + entry.getValue());
                }
                oriBuf.append(method + "&");
                String sign = EncryptionUtil.md5(oriBuf + "YOUR_SIGN_SECRET");
                // sign is added only after hashing, so it is never part of its own input.
                formBuilder.add("sign", sign);

                FormBody formBody = formBuilder.build();
                String postBodyString = bodyToString(body);
                // The new body is the original encoded form text, then '&' if that text was
                // non-empty, then the common fields and sign; for example "a=1" becomes
                // "a=1&device_type=android&...&sign=...".
                postBodyString += (postBodyString.length() > 0 ? "&" : "") + bodyToString(formBody);
                //设置body
                builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString));
            }
        }
        // An HTTP GET request.
        if ("GET".equals(request.method())) {

            // get url.
            HttpUrl url = request.url();
            // 添加公共参数
            urlBuilder.addEncodedQueryParameter("device_type", "android");
            String version = AppUtils.getAppVersionName();
            urlBuilder.addEncodedQueryParameter("version", version);
            String channel = ChannelUtil.getChannel(App.mContext);
            urlBuilder.addEncodedQueryParameter("channel_system", channel);
            urlBuilder.addEncodedQueryParameter("device_id", Constant.MIMEI);
            String time = String.valueOf(System.currentTimeMillis());
            urlBuilder.addEncodedQueryParameter("time", time);
            // lang is the default locale's string form, such as en_US, and is only added on GET.
            String lang = Locale.getDefault().toString();
            urlBuilder.addEncodedQueryParameter("lang", lang);
            if (App.isLogin()) {
                urlBuilder.addEncodedQueryParameter("token", App.mUserBean.getToken());
                urlBuilder.addEncodedQueryParameter("uid", App.getLoginUserId() + "");
            }
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("device_type", "android");
            paramsMap.put("channel_system", channel);
            paramsMap.put("version", version);
            paramsMap.put("lang", lang);
            paramsMap.put("device_id", Constant.MIMEI);
            paramsMap.put("time", time);
            if (App.isLogin()) {
                paramsMap.put("token", App.mUserBean.getToken());
                paramsMap.put("uid", App.getLoginUserId() + "");
            }
            StringBuffer oriBuf = new StringBuffer();
            // 每次都将用户自己的参数添加进来
            Set<String> nameSet = url.queryParameterNames();
            // Names are read from the original URL, so the common parameters just added to
            // urlBuilder are not reread; where a name matches, the URL's own value wins in the
            // map.
            for (String name : nameSet) {
                paramsMap.put(name, url.queryParameter(name));
            }
            oriBuf.append(method + "&");
            for (Map.Entry<String, String> entry : sortMapByKey(paramsMap).entrySet()) {
                oriBuf.append(entry.getKey() + entry.getValue());
            }
            oriBuf.append(method + "&");
            String sign = EncryptionUtil.md5(oriBuf + "YOUR_SIGN_SECRET");
            // sign is appended last, after every value it covers.
            urlBuilder.addEncodedQueryParameter("sign", sign);
            // 生成最后的url
            builder.url(urlBuilder.build());
            // Executing.
            addHeader(builder);
            Request requestAction = builder.build();
            Response response = chain.proceed(requestAction);
            return response;
        } else {
            // For non-GET requests the URL is kept, and the builder still carries any POST body
            // rebuilt above.
            builder.url(request.url());
            // Executing.
            addHeader(builder);
            Request requestAction = builder.build();
            Response response = chain.proceed(requestAction);
            return response;
        }
    }

    private void addHeader(Request.Builder builder) {
        // Anonymous requests go out without token or uid headers.
        if (App.isLogin()) {
            builder.addHeader("token", App.mUserBean.getToken());
            builder.addHeader("uid", App.getLoginUserId() + "");
        }
    }


    /**
     * A TreeMap with String.compareTo orders keys by UTF-16 code units, so uppercase names sort
     * before lowercase ones. A null or empty map gives null; the callers here always pass at least
     * device_type.
     */
    public static Map<String, String> sortMapByKey(Map<String, String> oriMap) {
        if (oriMap == null || oriMap.isEmpty()) {
            return null;
        }
        Map<String, String> sortedMap = new TreeMap<>(new Comparator<String>() {
            public int compare(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });
        sortedMap.putAll(oriMap);
        return sortedMap;
    }


    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text. A null body gives an
     * empty string, and an IOException gives the fixed text "did not work" instead of throwing.
     */
    private String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}
