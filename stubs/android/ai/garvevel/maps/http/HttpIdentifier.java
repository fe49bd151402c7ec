/*
 * Stand-in for the map library's HttpIdentifier, which can't be had: the library's name and version
 * for the SDK's User-Agent.
 */
package ai.garvevel.maps.http;

public final class HttpIdentifier {

    private HttpIdentifier() {
    }

    public static String getIdentifier() {
        return "GarvevelMaps/stand-in";
    }
}
