package ai.garvevel.navigation.core.utils;

/**
 * Looks for optional libraries on the class path.
 */
public final class ClassUtils {

    private ClassUtils() {
    }

    public static boolean isOnClasspath(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
