/*
 * Stand-in for the map library's style layer: an id and the paint and layout properties set on it.
 */
package ai.garvevel.maps.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value.value);
        }
    }

    /**
     * The value set under a property name such as "line-color"; null when unset.
     */
    public Object getProperty(String name) {
        return properties.get(name);
    }
}
