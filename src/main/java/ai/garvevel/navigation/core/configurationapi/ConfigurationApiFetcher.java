/*
 * Decides when to call the configuration API and keeps its results in the app's default
 * SharedPreferences. fetchNBConfiguration compares the stored last-call timestamp with the stored
 * query interval. When a call is due, or either value is missing, callNBConfigurationApi sends the
 * request; otherwise the stored response, or the bundled configuration.json asset, goes to
 * notInvokedCallback. A 200 reply saves the response, its interval, a cache id and the timestamp,
 * and a 204 refreshes only the timestamp. Any other status gets the cached response, marked 207.
 * The saved cache id is sent with the next request.
 */
package ai.garvevel.navigation.core.configurationapi;

import ai.garvevel.maps.Garvevel;
import ai.garvevel.navigation.core.utils.LogUtil;
import ai.garvevel.navigation.ui.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigurationApiFetcher {

    private static void callNBConfigurationApi(final Callback<ConfigurationResponse> callback) {
        Context appContext = Garvevel.getApplicationContext();
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        // The builder defaults are kept except the base URL, which comes from the sdk_api_url
        // string resource.
        ConfigurationRequestParams params = ConfigurationRequestParams.builder()
                .baseUrl(appContext.getString(R.string.sdk_api_url)).build();
        // The cache id saved by the last 200 reply is sent with the request. An empty string means
        // none is stored, so no cache parameter is added.
        String cache = preferences.getString("CONFIGURATION_CACHE_ID_KEY", "");
        if (!cache.isEmpty()) {
            params = params.toBuilder().cache(cache).build();
        }
        NBConfigurationService configurationService = NBConfigurationService.builder(params).build();
        configurationService.enqueueCall(new Callback<ConfigurationResponse>() {
            @Override
            public void onResponse(Call<ConfigurationResponse> call, Response<ConfigurationResponse> response) {
                if (response.code() == 200) {
                    // The caller receives the server's own response, after its contents have been
                    // written to preferences.
                    saveConfigurationValue(response.body(), preferences);
                } else {
                    if (response.code() == 204) {
                        LogUtil.w("CONFIGURATION_API", "no change compared to local cache");
                        saveQueryTimeStamp(preferences);
                        // The timestamp is refreshed so the interval restarts, and a success
                        // response is rebuilt from the stored JSON with code 204.
                        response = formResponseFromCache(preferences, 204);
                    } else {
                        // Any other status also gets cached data delivered as a success, with code
                        // 207, so callers must check the code to tell it apart. The timestamp is
                        // not updated, so the next fetch is still due.
                        response = formResponseFromCache(preferences, 207);
                    }
                }
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ConfigurationResponse> call, Throwable t) {
                // On a transport failure nothing is stored and no cached data is substituted; the
                // caller sees the failure itself.
                LogUtil.w("CONFIGURATION_API", "error when querying configurations from server " + t.toString());
                callback.onFailure(call, t);
            }
        });
    }

    private static String convertStreamToString(java.io.InputStream is) {
        // "\\A" makes the whole stream a single token
        java.util.Scanner s = new java.util.Scanner(is).useDelimiter("\\A");
        // An empty stream has no token, which gives "".
        return s.hasNext() ? s.next() : "";
    }

    /**
     * Calls the API on first run (no timestamp or interval stored) or once the interval has
     * passed. Otherwise notInvokedCallback gets the stored response with no network call.
     */
    protected static void fetchNBConfiguration(Callback<ConfigurationResponse> callback, GarveVelConfig.ApiNotInvokedInterface notInvokedCallback) {
        Context appContext = Garvevel.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);

        String lastTimeStamp = preferences.getString("LAST_CONFIGURATION_CALL_TIMESTAMP_KEY", "");
        String queryIntervalString = preferences.getString("CONFIGURATION_API_QUERY_INTERVAL_KEY", "");
        // Both keys are missing until the first successful call, so an empty value in either one
        // forces a request.
        if (lastTimeStamp.isEmpty() || queryIntervalString.isEmpty()) {
            callNBConfigurationApi(callback);
        } else {
            // The stored string is the Gson JSON of response.value().interval() written by
            // saveConfigurationValue.
            ConfigurationApiQueryInterval interval = ConfigurationApiQueryInterval.fromJson(queryIntervalString);
            if (shouldFetchConfiguration(lastTimeStamp, interval)) {
                callNBConfigurationApi(callback);
            } else {
                // With no stored response, the bundled configuration.json asset is parsed instead.
                String responseString = preferences.getString("CONFIGURATION_RESPONSE_KEY", getDefaultConfigurationString());
                ConfigurationResponse response = ConfigurationResponse.fromJson(responseString);
                notInvokedCallback.onApiNotInvoked(response);
            }
        }
    }

    private static Response<ConfigurationResponse> formResponseFromCache(SharedPreferences preferences, int code) {
        String responseString = preferences.getString("CONFIGURATION_RESPONSE_KEY", getDefaultConfigurationString());
        ConfigurationResponse response = ConfigurationResponse.fromJson(responseString);
        // Retrofit's Response.success(code, body) accepts only codes from 200 to 299, which 204
        // and 207 both fall within.
        return Response.success(code, response);
    }

    protected static String getDefaultConfigurationString() {
        // Stays "" when the asset can't be opened or read; callers pass that to fromJson
        // unchanged.
        String jsonString = "";
        Context appContext = Garvevel.getApplicationContext();
        try (java.io.InputStream is = appContext.getAssets().open("configuration.json")) {
            jsonString = convertStreamToString(is);
        } catch (IOException e) {
            LogUtil.w("CONFIGURATION_API", "error when loading configuration json file " + e.toString());
        }
        return jsonString;
    }

    private static void saveConfigurationValue(ConfigurationResponse response, SharedPreferences preferences) {
        Gson gson = new Gson();
        // The timestamp is saved first, then three separate editor commits, each applied
        // asynchronously.
        saveQueryTimeStamp(preferences);

        // Hex id and hex updatedAt joined by a dash; for example id 26 and updatedAt 255 give
        // "1a-ff".
        String cache = Integer.toHexString(response.id()) + "-" + Long.toHexString(response.updatedAt());
        preferences.edit().putString("CONFIGURATION_CACHE_ID_KEY", cache).apply();

        // The interval is stored apart from the full response so fetchNBConfiguration can check it
        // without parsing the whole record.
        preferences.edit().putString("CONFIGURATION_API_QUERY_INTERVAL_KEY", gson.toJson(response.value().interval())).apply();

        preferences.edit().putString("CONFIGURATION_RESPONSE_KEY", gson.toJson(response)).apply();
    }

    private static void saveQueryTimeStamp(SharedPreferences preferences) {
        // Uses the default locale's date-time format. shouldFetchConfiguration parses with the
        // same format, so text written under another locale fails to parse, and that failure leads
        // to a fetch.
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        String formattedDate = dateFormat.format(new Date());
        preferences.edit().putString("LAST_CONFIGURATION_CALL_TIMESTAMP_KEY", formattedDate).apply();
    }

    private static boolean shouldFetchConfiguration(String lastTimeStamp, ConfigurationApiQueryInterval interval) {
        try {
            DateFormat df = DateFormat.getDateTimeInstance();
            Date parsedDate = df.parse(lastTimeStamp);
            Timestamp lastTime = new Timestamp(parsedDate.getTime());

            // Elapsed milliseconds. The conversions below truncate, so 90 minutes counts as 1
            // hour.
            long diff = new Date().getTime() - lastTime.getTime();
            // an unknown unit always triggers a fetch
            long diffValue = Long.MAX_VALUE;
            switch (interval.unit().toLowerCase()) {
                case "minute":
                    diffValue = TimeUnit.MILLISECONDS.toMinutes(diff);
                    break;
                case "hour":
                    diffValue = TimeUnit.MILLISECONDS.toHours(diff);
                    break;
                case "day":
                    diffValue = TimeUnit.MILLISECONDS.toDays(diff);
                    break;
            }
            // For example, with unit "hour" and queryInterval 24, a call 23h59m ago gives 23, so
            // there is no fetch; at 24h it gives 24, so a fetch happens.
            if (diffValue >= interval.queryInterval()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LogUtil.e("CONFIGURATION_API", e.toString());
            // Any failure, such as an unparseable timestamp or a null unit, results in a fetch.
            return true;
        }
    }
}
