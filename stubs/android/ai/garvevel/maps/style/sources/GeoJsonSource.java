/*
 * Stand-in for the map library's GeoJsonSource: keeps the features it is given.
 */
package ai.garvevel.maps.style.sources;

import ai.garvevel.kits.geojson.FeatureCollection;

public class GeoJsonSource extends Source {

    private FeatureCollection featureCollection;

    public GeoJsonSource(String id, FeatureCollection featureCollection, GeoJsonOptions options) {
        super(id);
        this.featureCollection = featureCollection;
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        this.featureCollection = featureCollection;
    }

    public FeatureCollection getFeatureCollection() {
        return featureCollection;
    }
}
