package ai.garvevel.navigation.core.configurationapi;

import static ai.garvevel.TestCalls.answer;
import static org.junit.Assert.assertEquals;

import ai.garvevel.maps.Garvevel;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;
import stub.routing.RoutingStubServer;

/**
 * The remote configuration from the stub server: stored, not asked for again within its query
 * interval, 204 with the cache id, and the cache or the bundled configuration on an error status.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationApiFetcherTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void startServer() {
        RoutingStubServer.start();
    }

    @Test
    public void fetchesOncePerIntervalAndFallsBackToTheCache() throws Exception {
        // an error status (no key) with nothing stored: the bundled configuration, as 207
        Garvevel.getInstance(app, "");
        Response<ConfigurationResponse> answer = fetch();
        assertEquals(207, answer.code());
        assertEquals(0, answer.body().id());
        assertEquals(2, answer.body().value().mapStyles().size());

        // 200: the server's configuration, stored
        Garvevel.getInstance(app, "cabtify-driver-key");
        answer = fetch();
        assertEquals(200, answer.code());
        assertEquals(7, answer.body().id());
        assertEquals(1, answer.body().value().interval().queryInterval());

        // within its hour: no request, the stored configuration
        AtomicReference<ConfigurationResponse> stored = new AtomicReference<>();
        ConfigurationApiFetcher.fetchNBConfiguration(null, stored::set);
        assertEquals(7, stored.get().id());
        assertEquals("%s/maps/streets/style.json", stored.get().value().mapStyles().get(0).styleBright());

        // the hour has passed: the cache id goes with the request, 204 answers from the cache
        hourPassed();
        answer = fetch();
        assertEquals(204, answer.code());
        assertEquals(7, answer.body().id());

        // an error status once the hour has passed again: the cache, as 207
        hourPassed();
        Garvevel.getInstance(app, "");
        answer = fetch();
        assertEquals(207, answer.code());
        assertEquals(7, answer.body().id());
    }

    private void hourPassed() {
        Date before = new Date(System.currentTimeMillis() - 61 * 60_000L);
        preferences.edit().putString("LAST_CONFIGURATION_CALL_TIMESTAMP_KEY",
                DateFormat.getDateTimeInstance().format(before)).apply();
    }

    /** Fetches when a request is due. */
    private static Response<ConfigurationResponse> fetch() throws InterruptedException {
        return answer(callback -> ConfigurationApiFetcher.fetchNBConfiguration(callback, response -> {
            throw new AssertionError("not asked for");
        }));
    }
}
