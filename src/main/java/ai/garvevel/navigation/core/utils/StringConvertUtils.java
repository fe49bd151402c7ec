package ai.garvevel.navigation.core.utils;

import java.util.List;

/**
 * Joins request values into the strings the routing API takes.
 */
public final class StringConvertUtils {

    private StringConvertUtils() {
    }

    /**
     * Joined with '|', as the API takes lists such as avoid.
     */
    public static String convertStringList(List<String> values) {
        return convertStringList(values, "|");
    }

    public static String convertStringList(List<String> values, String separator) {
        return String.join(separator, values);
    }
}
