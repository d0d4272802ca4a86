/*
 * Adapts OkGo requests to RxJava Observables. request builds a GET or POST with the caller's
 * params plus the login token and uid from withUser, runs it synchronously inside the emitter on
 * an io thread, and emits the fastjson-parsed body on the main thread. The upload helpers share
 * withUser but return the unstarted request for the caller to execute. A code of 10003 in any
 * response also schedules quitLogin on the main thread.
 */
package com.mivonia.lolita.utils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.http.ApiException;
import com.mivonia.lolita.http.DialogObserver;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;

import java.io.IOException;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * OkGo 到 RxJava 的请求封装：ServerApi 的每个接口都经这里发出。
 * 请求在 io 线程执行，结果用 fastjson 解析成 type（bean 用 @JSONField 标注关键字键名） 后在主线程回调；网络或解析错误走 onError。
 * 已登录时带上 token 和 uid；code 10003（登录失效）时与 DialogObserver 一样退出登录。
 */
public class RxUtil {

    public static <T> Observable<T> request(HttpMethod method, String url, Type type) {
        return request(method, url, type, null);
    }

    public static <T> Observable<T> request(HttpMethod method, String url, Type type, HttpParams params) {
        return Observable.<T>create(emitter -> {
            // Any method other than GET is sent as a POST.
            Request<String, ?> request = method == HttpMethod.GET
                    ? withUser(new GetRequest<String>(url), params) : withUser(new PostRequest<String>(url), params);
            // Disposing the subscription cancels the OkGo call that is in progress.
            emitter.setCancellable(request::cancel);
            // try-with-resources closes the response and its body on every path.
            try (okhttp3.Response response = request.execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
                String body = response.body().string();
                // The body is parsed once as a JSON object only to read code; a body that is not a
                // JSON object throws here and ends in onError.
                if (JSON.parseObject(body).getIntValue("code") == 10003) {
                    // The logout runs on the main thread while the parsed result is still emitted,
                    // so the subscriber also receives the failed response.
                    AndroidSchedulers.mainThread().scheduleDirect(RxUtil::quitLogin);
                }
                emitter.onNext(JSON.parseObject(body, type));
                emitter.onComplete();
            } catch (Throwable e) {
                // tryOnError drops the error when the downstream has already disposed, instead of
                // passing it to RxJava's global error handler.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 发帖上传图片：以 bean 为 tag，OkGo.cancelTag(bean) 可取消 */
    public static PostRequest<String> getRequestUploadPic(String url, HttpParams params, PostUploadProgressBean bean) {
        return withUser(new PostRequest<String>(url), params).tag(bean);
    }

    /** 发帖上传视频：以 bean 为 tag，OkGo.cancelTag(bean) 可取消 */
    public static PostRequest<String> getRequestUploadVideo(String url, HttpParams params, PostUploadProgressBean bean) {
        return withUser(new PostRequest<String>(url), params).tag(bean);
    }

    private static <R extends Request<String, ?>> R withUser(R request, HttpParams params) {
        // Caller params are added first; token and uid are added only when a user is logged in and
        // has a token.
        request.params(params);
        if (App.isLogin() && App.mUserBean.getToken() != null) {
            HttpParams user = new HttpParams();
            user.put("token", App.mUserBean.getToken());
            user.put("uid", App.getLoginUserId());
            request.params(user);
        }
        return request;
    }

    /** 登录失效：交给 DialogObserver 的同一处理（清除用户并打开登录页） */
    private static void quitLogin() {
        new DialogObserver<Object>(null) {
            public void onFailMessage(int resultCode, String msg) {}
            public void onStart() {}
            public void onSuccess(Object result, String msg) {}
            public void onBaseComplete() {}
        }.onBaseError(new ApiException(10003, "登录失效"));
    }
}
