package ai.garvevel.kits.directions.models;

/**
 * A bearing the route must leave a point with, in degrees clockwise from north, and the range in
 * degrees it may deviate by.
 */
public class RoutingBearing {

    public final int bearing;
    public final int range;

    public RoutingBearing(int bearing, int range) {
        this.bearing = bearing;
        this.range = range;
    }
}
