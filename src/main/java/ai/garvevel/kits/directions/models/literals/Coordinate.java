/*
 * Holds a latitude and longitude pair whose equality, hash and text use latitude first, the
 * reverse of Point's order.
 */
package ai.garvevel.kits.directions.models.literals;

/**
 * A position as the routing API writes it: {"latitude":..,"longitude":..}.
 */
public class Coordinate {

    private final double latitude;
    private final double longitude;

    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        // Double.compare counts NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.hashCode.
        return o instanceof Coordinate
                && Double.compare(latitude, ((Coordinate) o).latitude) == 0
                && Double.compare(longitude, ((Coordinate) o).longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        // Prints latitude before longitude, for example Coordinate{52.5,13.4}.
        return "Coordinate{" + latitude + "," + longitude + "}";
    }
}
