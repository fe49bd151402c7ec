package ai.garvevel.navigation.core.routefetcher;

/**
 * A raw location the vehicle travelled, sent with a re-route request; its fields come with the
 * code that records them.
 */
public class TravelledRawLocation {
}
