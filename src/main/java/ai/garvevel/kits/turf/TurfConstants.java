package ai.garvevel.kits.turf;

/**
 * The units Turf measures in, and its default.
 */
public final class TurfConstants {

    public static final String UNIT_METERS = "meters";

    public static final String UNIT_KILOMETERS = "kilometers";

    public static final String UNIT_DEFAULT = UNIT_KILOMETERS;

    private TurfConstants() {
    }
}
