/*
 * Retrofit interface declaring the app's HTTP endpoints; apart from downLoad, each one returns an
 * Observable of the HttpResponse envelope, which callers hand to RetrofitService.toSubscribe with
 * a DialogObserver. GET endpoints take their parameters as a query map. login sends its form
 * fields with encoded=true, so Retrofit does not URL-encode the values again. downLoad takes an
 * absolute URL instead of a relative path and, being @Streaming, exposes the raw body without
 * buffering it in memory.
 */
package com.mivonia.lolita.http;

import com.mivonia.lolita.mode.bean.LoginBean;
import com.mivonia.lolita.mode.bean.MainActivitisBean;
import com.mivonia.lolita.mode.bean.MyBackgroundBean;
import com.mivonia.lolita.mode.bean.NewUserGiftActivityListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * description: 请求参数函数表---接口
 */

public interface ApiService {

    /*******************************************闪屏页**************************************************/
    //打开新用户礼包页面
    @GET("backend/activity/new-guy/alert")
    Observable<HttpResponse<MainActivitisBean>> getMainActivitis(@QueryMap Map<String, Object> params);

    /*******************************************我的*****************************************************/
    //设置背景图片
    @Multipart
    @POST("loapi/users/updUserBackground")
    Observable<HttpResponse<MyBackgroundBean>> upDateBg(@Part MultipartBody.Part file);

    /**
     * Same endpoint as upDateBg, but every part comes from a map keyed by part name, so text
     * fields and files can go in one request.
     */
    @Multipart
    @POST("loapi/users/updUserBackground")
    Observable<HttpResponse<MyBackgroundBean>> upDateBgs(@PartMap Map<String, RequestBody> params);

    /**
     * Identical endpoint and signature to upDateBgs.
     */
    @Multipart
    @POST("loapi/users/updUserBackground")
    Observable<HttpResponse<MyBackgroundBean>> upDateBgAndText(@PartMap Map<String, RequestBody> params);

    /**
     * Combines named text parts from the map with a list of ready-built file parts in one
     * multipart request.
     */
    @Multipart
    @POST("loapi/users/updUserBackground")
    Observable<HttpResponse<MyBackgroundBean>> upDateBgAndText2(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    /*******************************************登录**************************************************/
    //登录
    @FormUrlEncoded
    @POST("backend/login/index")
    Observable<HttpResponse<LoginBean>> login(@FieldMap(encoded = true) Map<String, Object> params);

    //发送注册验证码
    @GET("backend/login/send-code")
    Observable<HttpResponse<Void>> sendCode(@QueryMap Map<String, Object> params);

    //获取新人礼包
    @GET("backend/activity/new-guy/detail")
    Observable<HttpResponse<NewUserGiftActivityListBean>> newUserGift(@QueryMap Map<String, Object> params);

    //file下载
    @Streaming
    @GET
    Observable<ResponseBody> downLoad(@Url String url);
}
