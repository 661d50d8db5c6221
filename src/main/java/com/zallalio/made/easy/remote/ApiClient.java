package com.zallalio.made.easy.remote;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The server's address is a setting: the system property
 * "api.base.url", or what setBaseUrl was last given; by default the stand-in on this machine.
 */
public class ApiClient {
    private static String baseUrl = System.getProperty("api.base.url", "http://localhost:8089/");
    private static Retrofit retrofit;

    public static synchronized void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        retrofit = null;
    }

    public static synchronized <T> T getClient(Class<T> service) {
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
