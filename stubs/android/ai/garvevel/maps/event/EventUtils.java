/*
 * Stand-in for the map library's EventUtils, which can't be had: an anonymous user id, one per run,
 * for the SDK's User-Agent.
 */
package ai.garvevel.maps.event;

import java.util.UUID;

public final class EventUtils {

    private static final String USER_ID = UUID.randomUUID().toString();

    private EventUtils() {
    }

    public static String getUserId() {
        return USER_ID;
    }
}
