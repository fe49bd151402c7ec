/*
 * Stand-in for the map library's style source: the data that layers draw, under an id.
 */
package ai.garvevel.maps.style.sources;

public abstract class Source {

    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
