/*
 * Stand-in for the map library's MapView (ai.garvevel.maps.core.MapView), a renderer that can't be
 * had: a plain View that draws nothing. Its style, with the sources and layers the SDK adds, is
 * ready on the next turn of the main loop; the lifecycle calls a real map needs are accepted.
 */
package ai.garvevel.maps.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final Style style = new Style();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> onStyleLoaded.onStyleLoaded(style));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
