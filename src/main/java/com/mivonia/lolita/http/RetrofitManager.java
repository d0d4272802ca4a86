/*
 * Lazily builds one shared ApiService whose requests pass through UserAgentInterceptor, parse JSON
 * with Gson and return RxJava 2 types; every caller gets the same instance.
 */
package com.mivonia.lolita.http;

import com.mivonia.lolita.api.URLConstans;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description: Retrofit 实例管理
 */

public class RetrofitManager {

    /**
     * volatile makes a fully built service visible to other threads once assigned, which the
     * unlocked first check in getApiService relies on.
     */
    private static volatile ApiService sApiService;

    public static ApiService getApiService() {
        if (sApiService == null) {
            synchronized (RetrofitManager.class) {
                if (sApiService == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(new UserAgentInterceptor())
                            .build();
                    sApiService = new Retrofit.Builder()
                            .baseUrl(URLConstans.BASE + "/")
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return sApiService;
    }
}
