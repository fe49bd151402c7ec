/*
 * Holds settings for the dissolved route line: whether it is on, width scale, opacity and line
 * colour. Setters return the same object so calls can be chained. DissolvedRouteLine reads
 * isEnabled, getWidthScale, getOpacity and getLineColor when it is built.
 */
package ai.garvevel.navigation.ui.dissolvable;

public class DissolvedRouteLineOptions {
    private int routeIndex = 0;
    private boolean enabled = false;
    /**
     * Multiplies the line width at every zoom stop from 14 up.
     */
    private float widthScale = 1f;
    private float opacity = 1f;
    /**
     * Colour string passed to the layer's lineColor property.
     */
    private String lineColor = "#B6B0B0";

    public DissolvedRouteLineOptions() {
    }

    public DissolvedRouteLineOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public DissolvedRouteLineOptions setRouteIndex(int routeIndex) {
        this.routeIndex = routeIndex;
        return this;
    }

    public DissolvedRouteLineOptions setDissolveLevel(int dissolveLevel) {
        return this;
    }

    public String getLineColor() {
        return lineColor;
    }

    public int getRouteIndex() {
        return routeIndex;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getWidthScale() {
        return widthScale;
    }

    public DissolvedRouteLineOptions setLineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public DissolvedRouteLineOptions setWidthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public DissolvedRouteLineOptions setOpacity(float opacity) {
        return this;
    }

}
