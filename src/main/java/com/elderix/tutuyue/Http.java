/*
 * Builds and caches one HttpService proxy for the app from an OkHttpClient with 30-second connect,
 * read and write timeouts and a Retrofit instance that parses bodies with Gson and returns RxJava2
 * Observables.
 */
package com.elderix.tutuyue;

import com.elderix.tutuyue.url.UrlHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Retrofit + RxJava2 + Gson，地址为 UrlHelper.BASE_URL
 */
public class Http {

    private static final int TIMEOUT = 30;

    private static HttpService httpService;
    /** 建立 httpService 时的 BASE_URL，设置改变后重新建立 */
    private static String httpServiceBaseUrl;

    public static synchronized HttpService getHttpService() {
        String baseUrl = UrlHelper.BASE_URL;
        // The proxy is rebuilt whenever UrlHelper.BASE_URL no longer equals the URL it was built
        // with, so a changed server address takes effect on the next call, and synchronized stops
        // two threads from building it at once.
        if (httpService == null || !baseUrl.equals(httpServiceBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            httpService = retrofit.create(HttpService.class);
            httpServiceBaseUrl = baseUrl;
        }
        return httpService;
    }
}
