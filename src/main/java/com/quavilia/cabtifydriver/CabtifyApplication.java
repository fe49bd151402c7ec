package com.quavilia.cabtifydriver;

import ai.garvevel.maps.Garvevel;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has none at hand, such as RetrofitClient reading its
 * server address from the resources, and starts the navigation SDK with its access key.
 */
public class CabtifyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Garvevel.getInstance(this, getString(R.string.map_key));
    }

    public static Context getContext() {
        return context;
    }
}
