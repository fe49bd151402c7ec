package com.quavilia.cabtifydriver;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has none at hand, such as RetrofitClient reading its
 * server address from the resources.
 */
public class CabtifyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
