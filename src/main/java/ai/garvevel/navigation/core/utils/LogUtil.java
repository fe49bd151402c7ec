package ai.garvevel.navigation.core.utils;

import timber.log.Timber;

/**
 * The engine's tagged log lines, through Timber (nothing is written unless the app plants a tree).
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void w(String tag, String message) {
        Timber.tag(tag).w(message);
    }

    public static void e(String tag, String message) {
        Timber.tag(tag).e(message);
    }
}
