/*
 * Draws a trail over the part of the route the user has already driven, as a line in its own
 * GeoJSON source and line layer. When the route geometry changes, updateProgress joins every
 * step's geometry into one line and stores each step's length. On each on-track progress update,
 * it measures how far along that line the user is and keeps the slice just covered.
 * updateDissolvedLine then snaps a location onto that slice, appends the point and publishes the
 * whole trail, so it only draws after updateProgress has run. clear resets the trail and forces
 * the step lengths to be rebuilt.
 */
package ai.garvevel.navigation.ui.dissolvable;

import ai.garvevel.kits.directions.models.RouteLeg;
import ai.garvevel.kits.geojson.Feature;
import ai.garvevel.kits.geojson.FeatureCollection;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.turf.TurfConstants;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.kits.turf.TurfMisc;
import ai.garvevel.maps.core.Style;
import ai.garvevel.maps.geometry.LatLng;
import ai.garvevel.maps.style.expressions.Expression;
import ai.garvevel.maps.style.layers.Layer;
import ai.garvevel.maps.style.layers.LineLayer;
import ai.garvevel.maps.style.layers.PropertyFactory;
import ai.garvevel.maps.style.layers.PropertyValue;
import ai.garvevel.maps.style.sources.GeoJsonOptions;
import ai.garvevel.maps.style.sources.GeoJsonSource;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.offroute.OffRouteStatus;
import ai.garvevel.navigation.core.utils.LogUtil;
import ai.garvevel.navigation.ui.utils.MapUtils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Draws a dissolvable route line onto a map.
 */
public class DissolvedRouteLine {

    static final String ROUTE_LINE_LAYER_ID = "nbmap-navigation-dissovable-layer";
    static final String ROUTE_LINE_TRAIL_SOURCE_ID = "nbmap-navigation-dissovable-source";

    /**
     * Built in the constructor but only put on the map by addLayerTo.
     */
    private Layer routeLayer;
    private GeoJsonSource geoJsonSource;
    /**
     * While false, updateProgress and updateDissolvedLine return at once.
     */
    private boolean enabled = false;

    /**
     * All step geometries of all legs joined in order; distances along the route are measured on
     * this line.
     */
    private LineString routeLine;

    /**
     * Meters along routeLine already turned into trail; it only grows between calls to clear.
     */
    private float dissolvedDistance = 0;
    private final List<Feature> dissolvedFeatures = new ArrayList<>();

    // step length in meters, keyed by leg index followed by step index
    private final HashMap<String,Double> stepDistances = new HashMap<>();
    /**
     * Part of routeLine between the previous and current dissolved distances; updateDissolvedLine
     * snaps locations onto it.
     */
    private LineString routeSlice;
    private NavProgress lastProgress;
    /**
     * Route geometry string last used to build routeLine; a different string triggers a rebuild.
     */
    private String routeGeometry;
    private double routeLength = 0;
    /**
     * Trail points from the route start, published as one line by updateDissolvedLine.
     */
    private List<Point> dissolvedPoints = new ArrayList<>();

    public DissolvedRouteLine(Context context, Style style, DissolvedRouteLineOptions options, PropertyValue<?>... layerOptions) {
        initialize(context, style, options, layerOptions);
    }

    private void initialize(Context context, Style style, DissolvedRouteLineOptions options, PropertyValue<?>[] layerOptions) {
        if (options != null) {
            options.getRouteIndex();
            this.enabled = options.isEnabled();
        }
        addSource(style);
        addLayer(context, style, options,layerOptions);
    }

    private void addLayer(Context context, Style style, DissolvedRouteLineOptions options, PropertyValue<?>[] layerOptions) {
        routeLayer = createLineLayer(style, ROUTE_LINE_LAYER_ID, ROUTE_LINE_TRAIL_SOURCE_ID, options, layerOptions);
        if (options != null) {
            options.setDissolveLevel(1);
        }
    }

    public void updateProgress(NavProgress progress){
    if (enabled) {
        if (progress != null && progress.route != null && progress.route.geometry() != null){
            this.lastProgress = progress;
                if (!progress.route.geometry().equals(routeGeometry)) {
                    routeGeometry = progress.route.geometry();
                    stepDistances.clear();
                        List<Point> points = new ArrayList<>();
                        for (int i = 0; i < progress.route.legs().size(); i++) {
                            RouteLeg leg = progress.route.legs().get(i);
                            for (int j = 0; j < leg.steps().size(); j++) {
                                String geometry = leg.steps().get(j).geometry();
                                // A step without geometry adds no distance and no points.
                                if (geometry == null) continue;
                                LineString lineString = LineString.fromPolyline(geometry,progress.route.precision());
                                double stepDistance = TurfMeasurement.length(lineString, TurfConstants.UNIT_METERS);
                                // The key is the leg index and step index joined as text, so leg
                                // 1, step 2 gives "12"; getDistanceAlongRoute must build keys the
                                // same way.
                                String key = i + "" + j;
                                stepDistances.put(key, stepDistance);
                                points.addAll(lineString.coordinates());
                            }
                        }
                        LogUtil.w("DISSOLVED", "stepDistanceMap  :" + stepDistances);
                        // If no step had geometry, routeLine and routeLength keep their earlier
                        // values.
                        if (!points.isEmpty()){
                            routeLine = LineString.fromLngLats(points);
                            routeLength = TurfMeasurement.length(routeLine, TurfConstants.UNIT_METERS);
                        }
                }

                if (routeLine ==null) {
                    return;
                }

                // Only on-track progress moves the trail forward.
                if (progress.getOffRouteStatus() != OffRouteStatus.ON_TRACK){
                    return;
                }

                float currentDistance = (float) getDistanceAlongRoute(progress);
                // The trail never moves backwards: with 120 m dissolved and the user at 118 m,
                // nothing changes.
                if ((currentDistance - dissolvedDistance) <= 0){
                    return;
                }

                // Past the end of the route there is nothing left to slice.
                if (dissolvedDistance > routeLength) {
                    return;
                }

                routeSlice = TurfMisc.lineSliceAlong(routeLine ,dissolvedDistance,currentDistance,TurfConstants.UNIT_METERS);

                // Rebuilds the trail from the route start up to the previous distance, so the
                // points appended by updateDissolvedLine continue from there.
                dissolvedPoints.clear();
                if (dissolvedDistance > 0) {
                    LineString slice = TurfMisc.lineSliceAlong(routeLine ,0,dissolvedDistance,TurfConstants.UNIT_METERS);
                    dissolvedPoints.addAll(slice.coordinates());
                }

                // Stored last, because the two slices above need the previous value.
                dissolvedDistance = currentDistance;
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private void addSource(Style style) {
        // The source keeps tiles only up to zoom 16.
        GeoJsonOptions geoJsonOptions = new GeoJsonOptions().withMaxZoom(16);
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(new ArrayList<>());
        geoJsonSource = new GeoJsonSource(ROUTE_LINE_TRAIL_SOURCE_ID, featureCollection,geoJsonOptions);
        style.addSource(geoJsonSource);
    }


    /**
     * The layer goes below belowLayerId and is also recorded in the caller's list.
     */
    public void addLayerTo(Style style, List<Layer> currentLayerList, String belowLayerId) {
        if (routeLayer != null){
            MapUtils.addLayerBelow(style, routeLayer, belowLayerId);
            currentLayerList.add(routeLayer);
        }
    }


    /**
     * Adds up the stored lengths of every step in earlier legs, then of earlier steps in the
     * current leg, then the part of the current step up to the user's snapped position. For
     * example, on leg 0 with steps of 100 m and 250 m done and the user 40 m into step 2, the
     * result is 390 m. Steps whose key is missing add nothing.
     */
    public double getDistanceAlongRoute(NavProgress progress) {
        double distance = 0;

        if (progress.currentLegIndex != 0) {
            for (int i = 0; i < progress.currentLegIndex; i++) {
                // Stops summing if the route has fewer legs than the progress index claims.
                if (progress.route.legs() == null || i >= progress.route.legs().size())
                    break;

                RouteLeg leg =progress.route.legs().get(i);
                if (leg.steps() == null)
                    break;
                for (int j = 0; j < leg.steps().size(); j++) {
                    String key = "" + i + j;
                    if (stepDistances.containsKey(key)) {
                        Double dist =stepDistances.get(key);
                        if (dist != null)
                            distance += dist;
                    }
                }
            }

            for (int i = 0; i < progress.currentStepIndex; i++) {
                String key =progress.currentLegIndex + "" + i;
                if (stepDistances.containsKey(key)) {
                    Double dist = stepDistances.get(key);
                    if (dist != null)
                        distance += dist;
                }
            }
        } else {
            for (int i = 0; i < progress.currentStepIndex; i++) {
                String key = progress.currentLegIndex + "" + i;
                if (stepDistances.containsKey(key)) {
                    Double dist = stepDistances.get(key);
                    if (dist != null)
                        distance += dist;
                }
            }
        }

        LineString currentStepLine = LineString.fromLngLats(progress.currentLegProgress.currentStepProgress.currentStepPoints);
        Point point =Point.fromLngLat(progress.lastLocation.getLongitude(),progress.lastLocation.getLatitude());
        // to find partial distance up to where the user is currently on
        if (currentStepLine.coordinates().size() < 2) {
            return distance;
        }
        Point pointAlong = (Point) TurfMisc.nearestPointOnLine(point,currentStepLine.coordinates()).geometry() ;
        Point start = currentStepLine.coordinates().get(0);
        // A snapped point equal to the step start means no partial distance.
        if (pointAlong != null && !pointAlong.equals(start)) {
            LineString partialStep = TurfMisc.lineSlice(currentStepLine.coordinates().get(0), pointAlong, currentStepLine);
            distance += TurfMeasurement.length(partialStep, TurfConstants.UNIT_METERS);
        }
        return distance;
    }

    /**
     * Snaps oldLocation onto the latest routeSlice, appends it to the trail and replaces the
     * source data with the whole trail as a single feature.
     */
    public void updateDissolvedLine( LatLng oldLocation, LatLng newLocation) {
        if (!enabled)
            return;
        if (lastProgress == null || lastProgress.getOffRouteStatus() != OffRouteStatus.ON_TRACK)
            return;
        if (newLocation == null || oldLocation == null)
            return;
        if (routeSlice == null) {
            return;
        }
        if (routeSlice.coordinates().size() < 2) {
            return;
        }
        // An unchanged location would add nothing new.
        if (newLocation.getLongitude() == oldLocation.getLongitude() && newLocation.getLatitude() == oldLocation.getLatitude()) {
            return;
        }

        Point nearestCoord = (Point)   TurfMisc.nearestPointOnLine( Point.fromLngLat(oldLocation.getLongitude(),oldLocation.getLatitude()), routeSlice.coordinates(),TurfConstants.UNIT_METERS ).geometry();
        if (nearestCoord == null) {
            return;
        }
        // Skips a point equal to the last trail point, so the same coordinate is not appended
        // twice.
        if (!dissolvedPoints.isEmpty() && nearestCoord.equals(dissolvedPoints.get(dissolvedPoints.size() -1))) {
            return;
        }
        dissolvedPoints.add(nearestCoord);


        dissolvedFeatures.clear();

        Feature routeLineTrail = Feature.fromGeometry(LineString.fromLngLats(dissolvedPoints));
        dissolvedFeatures.add(routeLineTrail);
        if (geoJsonSource != null) {
            geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(dissolvedFeatures));
        }
    }


    /**
     * Removes any existing layer with this id, then returns a new one without adding it to the
     * style. Caller-given properties replace all defaults. The default width grows exponentially
     * with zoom, and every stop from zoom 14 up is multiplied by widthScale: with a scale of 2,
     * zoom 14 gives 21 while zoom 10 stays at 7.
     */
    LineLayer createLineLayer(Style style, String layerId, String geoJsonSourceId, DissolvedRouteLineOptions options, PropertyValue<?>... layerOptions) {

        if (options == null) {
            options = new DissolvedRouteLineOptions();
        }
        float widthScale = options.getWidthScale();
        float opacity = options.getOpacity();

        LineLayer layer = style.getLayerAs(layerId);

        if (layer != null) {
            style.removeLayer(layer);
        }

        if (layerOptions != null && layerOptions.length > 0) {
            return new LineLayer(layerId, geoJsonSourceId).withProperties(layerOptions);
        }

        return new LineLayer(layerId, geoJsonSourceId)
                .withProperties(
                        PropertyFactory.lineCap("round"),
                        PropertyFactory.lineJoin("round"),
                        PropertyFactory.lineOpacity(opacity),
                        PropertyFactory.lineColor(options.getLineColor()),
                        PropertyFactory.lineWidth(
                                Expression.interpolate(
                                        Expression.exponential(1.5f),
                                        Expression.zoom(),
                                        Expression.stop(10f, 7f),
                                        Expression.stop(14f, Expression.product(Expression.literal(10.5f), Expression.literal(widthScale))),
                                        Expression.stop(16.5f, Expression.product(Expression.literal(15.5f), Expression.literal(widthScale))),
                                        Expression.stop(19f, Expression.product(Expression.literal(24f), Expression.literal(widthScale))),
                                        Expression.stop(22f, Expression.product(Expression.literal(29f), Expression.literal(widthScale)))
                                )
                        )
                );
    }


    /**
     * Empties the map source and resets the distances; routeGeometry becomes null, so the next
     * updateProgress rebuilds the step lengths and route line.
     */
    public void clear() {
        dissolvedDistance = 0;
        dissolvedFeatures.clear();
        geoJsonSource.setGeoJson(FeatureCollection.fromFeatures(dissolvedFeatures));

        routeLength = 0;
        routeGeometry = null;
        routeSlice = null;
        dissolvedPoints = new ArrayList<>();
        stepDistances.clear();
        LogUtil.w("Dissolved" ," clearDissolvedLine");
    }
}
