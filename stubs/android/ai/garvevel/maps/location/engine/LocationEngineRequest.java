/*
 * Stand-in for the map library's LocationEngineRequest: how often and how far apart fixes are
 * wanted. The fastest interval and the priority are taken but not kept: the engine here always
 * asks the GPS provider.
 */
package ai.garvevel.maps.location.engine;

public final class LocationEngineRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 0;

    private final long interval;
    private final float displacement;

    private LocationEngineRequest(Builder builder) {
        interval = builder.interval;
        displacement = builder.displacement;
    }

    public long getInterval() {
        return interval;
    }

    public float getDisplacement() {
        return displacement;
    }

    public static final class Builder {
        private final long interval;
        private float displacement;

        public Builder(long interval) {
            this.interval = interval;
        }

        public Builder setFastestInterval(long fastestInterval) {
            return this;
        }

        public Builder setDisplacement(float displacement) {
            this.displacement = displacement;
            return this;
        }

        public Builder setPriority(int priority) {
            return this;
        }

        public LocationEngineRequest build() {
            return new LocationEngineRequest(this);
        }
    }
}
