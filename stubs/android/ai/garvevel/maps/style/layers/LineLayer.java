/*
 * Stand-in for the map library's LineLayer: draws the lines of one source.
 */
package ai.garvevel.maps.style.layers;

public class LineLayer extends Layer {

    private final String sourceId;

    public LineLayer(String id, String sourceId) {
        super(id);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public LineLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
