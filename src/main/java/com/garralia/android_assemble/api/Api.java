/*
 * Hands out one Retrofit ApiService per server type, building it on the first request and reusing
 * it afterwards. Each service gets its own OkHttp client with the 15-second timeouts, a Gson
 * converter and an RxJava call adapter, so its methods return Observables. getCacheControl
 * supplies the header value that the models pass as the first argument of every call.
 */
package com.garralia.android_assemble.api;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：按服务器类型创建并缓存 ApiService。
 */
public class Api {
    /**
     * 读写和连接超时（秒）
     */
    private static final int TIME_OUT = 15;

    /**
     * Keyed by hostType and touched only inside the synchronized getDefault, so the class lock
     * guards every access.
     */
    private static final Map<Integer, ApiService> sServices = new HashMap<>();

    /**
     * 取得某个服务器的 ApiService，第一次使用时创建
     *
     * @param hostType HostType 中的服务器类型
     */
    public static synchronized ApiService getDefault(int hostType) {
        ApiService service = sServices.get(hostType);
        // Only the first call for a hostType builds the service; later calls get the cached
        // instance, with the client and base URL chosen that first time.
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(ApiConstants.getHost(hostType))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sServices.put(hostType, service);
        }
        return service;
    }

    /**
     * 请求头 Cache-Control 的值：请求都是 POST，不走缓存
     */
    public static String getCacheControl() {
        return "no-cache";
    }
}
