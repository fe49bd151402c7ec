/*
 * Stand-in for the Garvevel map library's entry point (ai.garvevel.maps.Garvevel), which can't be
 * had: it keeps the access key and the application context that the SDK reads. The app sets them at
 * its start.
 */
package ai.garvevel.maps;

import android.content.Context;

public final class Garvevel {

    private static Garvevel instance;

    private final Context context;
    private final String accessKey;

    private Garvevel(Context context, String accessKey) {
        this.context = context;
        this.accessKey = accessKey;
    }

    public static synchronized Garvevel getInstance(Context context, String accessKey) {
        instance = new Garvevel(context.getApplicationContext(), accessKey);
        return instance;
    }

    /**
     * Null until getInstance has run.
     */
    public static synchronized String getAccessKey() {
        return instance != null ? instance.accessKey : null;
    }

    public static synchronized Context getApplicationContext() {
        return instance != null ? instance.context : null;
    }
}
