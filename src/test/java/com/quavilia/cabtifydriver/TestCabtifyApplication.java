package com.quavilia.cabtifydriver;

import io.socket.client.IO;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The app as the tests run it (robolectric.properties). Robolectric keeps every test's activities,
 * and so their socket.io connections, each holding a long poll, open in one JVM: more calls than
 * OkHttp's default dispatcher runs at once (5 per host, 64 in all), after which emits wait in its
 * queue. socket.io gets a client without those caps.
 */
public class TestCabtifyApplication extends CabtifyApplication {

    private static OkHttpClient sockets;

    @Override
    public void onCreate() {
        super.onCreate();
        if (sockets == null) {
            Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(Integer.MAX_VALUE);
            dispatcher.setMaxRequestsPerHost(Integer.MAX_VALUE);
            sockets = new OkHttpClient.Builder().dispatcher(dispatcher).readTimeout(1, TimeUnit.MINUTES).build();
            IO.setDefaultOkHttpCallFactory(sockets);
            IO.setDefaultOkHttpWebSocketFactory(sockets);
        }
    }
}
