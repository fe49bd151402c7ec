package ai.garvevel.navigation.core.configurationapi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit interface of the configuration API. With the id of the cached configuration, the server
 * answers 204 when it has nothing newer.
 */
public interface NBConfigurationAPI {

    @GET("configuration")
    Call<ConfigurationResponse> getConfiguration(
            @Query("key") String key,
            @Query("sdk_version") String sdkVersion,
            @Query("platform") String platform,
            @Query("app_version") String appVersion,
            @Query("cache") String cache);
}
