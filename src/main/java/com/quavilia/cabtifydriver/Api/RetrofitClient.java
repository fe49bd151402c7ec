package com.quavilia.cabtifydriver.Api;

import android.os.Handler;
import android.os.Looper;

import com.quavilia.cabtifydriver.CabtifyApplication;
import com.quavilia.cabtifydriver.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit instance of the app, built on first use against the server_url setting. Every
 * request goes through TokenInterceptor, and callbacks run on the main thread.
 */
public class RetrofitClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(CabtifyApplication.getContext().getString(R.string.server_url))
                    .client(new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build())
                    // Scalars first, so Call<String> gets the raw body; Gson takes every other type.
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
