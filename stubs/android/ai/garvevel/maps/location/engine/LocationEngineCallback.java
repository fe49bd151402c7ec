/*
 * Stand-in for the map library's LocationEngineCallback.
 */
package ai.garvevel.maps.location.engine;

public interface LocationEngineCallback<T> {

    void onSuccess(T result);

    void onFailure(Exception exception);
}
