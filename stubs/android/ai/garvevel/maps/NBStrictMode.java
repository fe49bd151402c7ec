/*
 * Stand-in for the map library's NBStrictMode, which can't be had: a violation is logged.
 */
package ai.garvevel.maps;

import android.util.Log;

public final class NBStrictMode {

    private NBStrictMode() {
    }

    public static void strictModeViolation(Throwable throwable) {
        Log.w("NBStrictMode", "Strict mode violation", throwable);
    }
}
