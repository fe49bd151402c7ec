package ai.garvevel.kits.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the SDK's web services: a Retrofit interface S at baseUrl(), answering T. Callbacks run
 * on the main thread.
 *
 * @param <T> the response type
 * @param <S> the Retrofit interface
 */
public abstract class NBService<T, S> {

    private final Class<S> serviceType;
    private S service;

    public NBService(Class<S> serviceType) {
        this.serviceType = serviceType;
    }

    protected abstract String baseUrl();

    protected abstract Call<T> initializeCall();

    protected GsonBuilder getGsonBuilder() {
        return new GsonBuilder();
    }

    protected synchronized S getService() {
        if (service == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl())
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(getGsonBuilder().create()))
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(serviceType);
        }
        return service;
    }

    public void enqueueCall(Callback<T> callback) {
        initializeCall().enqueue(callback);
    }
}
