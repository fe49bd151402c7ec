package ai.garvevel.navigation.core.configurationapi;

/**
 * The SDK's remote configuration (see {@link ConfigurationApiFetcher}).
 */
public class GarveVelConfig {

    /**
     * Gets the stored configuration when no request was sent because its query interval has not
     * passed yet.
     */
    public interface ApiNotInvokedInterface {
        void onApiNotInvoked(ConfigurationResponse response);
    }
}
