/*
 * Stand-in for the map library's LineLayer: draws the lines of one source.
 */
package ai.garvevel.maps.style.layers;

public class LineLayer extends Layer {

    public LineLayer(String id, String sourceId) {
        super(id);
    }

    public LineLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
