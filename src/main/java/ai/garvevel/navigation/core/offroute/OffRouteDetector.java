/*
 * Classifies each location fix against the current route as ON_TRACK, OFF_ROUTE,
 * OFF_ROUTE_INTERMEDIATE_LOCATION or OFF_ROUTE_OUT_OF_MAX_RADIUS. isUserOffRoute first drops
 * unqualified fixes and arrivals. It then runs validOffRoute, which holds off judgement until the
 * user has moved far enough and long enough from the last reroute point; once that passes,
 * validOffRouteCheckOfTrip skips the gate until updateLastReroutePoint resets it. Next the fix is
 * compared with a maximum radius around the current step. Inside it, a ring buffer of rising
 * distances to the maneuver, the heading and the snap tracker decide; outside it, closeness to the
 * upcoming step or to any step of the leg and the snap tracker decide. Index corrections go to the
 * OffRouteCallback, and the buffer, the snap tracker and the moving-away flag persist between
 * fixes.
 */
package ai.garvevel.navigation.core.offroute;

import ai.garvevel.kits.directions.models.LegStep;
import ai.garvevel.kits.geojson.LineString;
import ai.garvevel.kits.geojson.Point;
import ai.garvevel.kits.turf.TurfConstants;
import ai.garvevel.kits.turf.TurfMeasurement;
import ai.garvevel.kits.turf.TurfMisc;
import ai.garvevel.navigation.core.navigation.NavEngineConfig;
import ai.garvevel.navigation.core.navigator.LegProgress;
import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.utils.LocationUtils;
import ai.garvevel.navigation.core.utils.LogUtil;
import ai.garvevel.navigation.core.utils.MathUtils;
import ai.garvevel.navigation.core.utils.MeasurementUtils;
import ai.garvevel.navigation.core.utils.RingBuffer;
import ai.garvevel.navigation.core.utils.RouteUtils;
import ai.garvevel.navigation.core.utils.TurfUtils;

import android.location.Location;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class OffRouteDetector extends OffRoute {

  // The user is considered to be driving on the side road once more than this many
  // side-road distances have been recorded.
  private static final double SIDE_ROAD_COUNT = 3.0;
  private static final int TWO_POINTS = 2;
  private static final double BEARING_DISTANCE = 10d;
  private static final double OFF_ROUTE_PROBABILITY_THRESHOLD = 0.8;
  private static final double OFF_ROUTE_INTERMEDIATE_PROBABILITY_THRESHOLD = 0.5;
  public static final double MIN_BEARING_ACCURACY_THRESHOLD = 30;
  public static final double MAX_BEARING_ACCURACY_THRESHOLD = 60;
  private static final double FAR_AWAY_DISTANCE = 10.0;
  private static final double LOCATION_OFFSET = 10.0d;
  private static final double MAX_ACCURACY_THRESHOLD = 4.0;
  /**
   * Integer meters, measured along the current step, from the user's snapped position to the
   * maneuver at the step's end. pushNewDistanceToRingBufferIfValid appends a distance only when it
   * is greater than peek() and clears the whole buffer otherwise, so the buffer holds an unbroken
   * run of growing distances.
   */
  private final RingBuffer<Integer> movingAwayFromManeuverCounter = new RingBuffer<>(10);
  private final List<Double> inRouteProbabilities = new ArrayList<>();
  private final RingBuffer<Double> drivingOnsideRoadCounter = new RingBuffer<>(10);
  /**
   * Shared by all three branches of isUserOffRoute. Its counter is cleared on a reroute, on an
   * OFF_ROUTE verdict while moving away, and by resetMovingAwayFromManeuverCounter.
   */
  private final SnapDistanceTracker snapDistanceTracker = new SnapDistanceTracker();
  /**
   * Position and fix time of the last reroute. They are set by updateLastReroutePoint, including
   * the lazy call validOffRoute makes when no point exists yet; a timestamp of 0 means none has
   * been recorded.
   */
  private Point lastReroutePoint;
  private long lastRerouteTimestamp;
  /**
   * Once validOffRoute has passed, this stays true so later fixes skip the gate; only
   * updateLastReroutePoint sets it back to false.
   */
  private boolean validOffRouteCheckOfTrip = false;
  private OffRouteCallback callback;
  /**
   * Early-warning flag recomputed by every movingAwayFromManeuver call. It is true when the
   * buffer's growth exceeds half the threshold or when the full threshold fired. isUserOffRoute
   * may clear it after a U-turn correction or a close upcoming step, and isCurrentMovingAway
   * exposes it.
   */
  private boolean currentPointBeginMovingAway = false;
  /**
   * Treats only an exact remaining distance of 0 as arrival, in which case isUserOffRoute reports
   * ON_TRACK without further checks.
   */
  private boolean checkDistanceRemaining(NavProgress routeProgress) {
    if (routeProgress.distanceRemaining == 0) {
      return true;
    }
    return false;
  }
  private boolean checkDrivingOnTheSideRoad(double userDistanceToStep, double maneuverZoneRadius) {
    if (userDistanceToStep < (maneuverZoneRadius / 2)) {
      drivingOnsideRoadCounter.clear();
      return false;
    } else if (drivingOnsideRoadCounter.isEmpty()) {
      drivingOnsideRoadCounter.add(userDistanceToStep);
    }
    // User about to merge off the current step OR has actually deviated
    if (drivingOnsideRoadCounter.size() > SIDE_ROAD_COUNT) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * True when the buffer holds at least three distances and peekLast minus peekFirst exceeds
   * threshold. For example, entries 12, 25, 40 with a threshold of 20 give 40 - 12 = 28 and pass,
   * while the same span held in only two entries does not.
   */
  private boolean checkExceedsManeuverDistancesThreshold(
    RingBuffer<Integer> movingAwayFromManeuverCounter, double threshold) {
    final boolean exceedsDistance =
        !movingAwayFromManeuverCounter.isEmpty()
        && movingAwayFromManeuverCounter.peekLast() - movingAwayFromManeuverCounter.peekFirst() > threshold;
    return exceedsDistance && movingAwayFromManeuverCounter.size() >= SIDE_ROAD_COUNT;
  }

  /**
   * Searches every step of the leg for the smallest true distance to the user, keeping the earlier
   * index on ties. If that distance is under half of maneuverZoneRadius, the index goes to
   * onShouldCalibratingIndex; with a 40 m zone radius the user must be within 20 m. Returns false
   * when there is no callback, leg or step.
   */
  private boolean closeToStepOnCurrentLeg(
          NavEngineConfig config,
          OffRouteCallback callback,
          Point currentPoint,
          LegProgress legProgress,
          int precision) {
    if(callback == null) return false;
    if(legProgress != null) {
        if (legProgress.routeLeg.steps() != null && legProgress.routeLeg.steps().size() > 0) {
            List<LegStep> steps = legProgress.routeLeg.steps();
            double distToClosestStep = -1;
            int closestStepIndex = -1;
            for(int i = 0; i < steps.size(); i++) {
                LegStep step = steps.get(i);
                double distTo = MeasurementUtils.userTrueDistanceFromStep(currentPoint, step, precision);
                if(distToClosestStep == -1 || distToClosestStep > distTo) {
                    distToClosestStep = distTo;
                    closestStepIndex = i;
                }
            }
            if(distToClosestStep == -1) return false;
            boolean isCloseToStep = distToClosestStep < config.maneuverZoneRadius() / 2;
            if(isCloseToStep) {
                callback.onShouldCalibratingIndex(closestStepIndex);
                return true;
            }
        }
    }
    return false;
  }

  /**
   * Reports the user as having reached the upcoming step when within half of maneuverZoneRadius of
   * it, then asks the callback to advance the step index. With checkUTurn set, only U-turn steps
   * are considered. For a U-turn the user's bearing must also lie within maxTurnCompletionOffset
   * of the step's direction, so a user near the turn but still heading the old way is not
   * advanced.
   */
  private boolean closeToUpcomingStep(NavEngineConfig config,
                                      OffRouteCallback callback,
                                      Point currentPoint,
                                      LegStep upComingStep,
                                      int precision, Location location,
                                      boolean checkUTurn) {
    if(callback == null) return false;
    if (upComingStep != null) {
      boolean isUTurn = upComingStep.maneuver().modifier() != null && upComingStep.maneuver().modifier().equals("uturn");
      if(!isUTurn && checkUTurn) return false;
      double distanceFromUpcomingStep =
              MeasurementUtils.userTrueDistanceFromStep(currentPoint, upComingStep, precision);
      double maneuverZoneRadius = config.maneuverZoneRadius();
      LogUtil.w("OFF-ROUTE",  "distanceFromUpcomingStep :" + distanceFromUpcomingStep);
      boolean isCloseToUpcomingStep =
              distanceFromUpcomingStep < (maneuverZoneRadius / 2);
      if(isUTurn) {
        if(upComingStep.geometry() != null) {
          LineString currentLineString =
                  LineString.fromPolyline(
                          upComingStep.geometry(), precision);
          // The step's direction is the bearing from its first to its last geometry point; with
          // fewer than two points it falls back to bearingAfter, and it stays 0 if that is absent.
          double stepBearing = 0.0;
          if(currentLineString.coordinates().size() >= TWO_POINTS) {
            Point beginPoint = currentLineString.coordinates().get(0);
            Point endPoint =
                    currentLineString.coordinates().get(currentLineString.coordinates().size() - 1);
            stepBearing = TurfMeasurement.bearing(beginPoint, endPoint);
          } else if(upComingStep.maneuver().bearingAfter() != null) {
            stepBearing  = upComingStep.maneuver().bearingAfter();
          }
          double wrappedStepBearing = MathUtils.wrap(stepBearing,0,360);
          double locationBearing = MathUtils.wrap(location.getBearing(),0,360);
          double bearDiff = MathUtils.differenceBetweenAngles(wrappedStepBearing,locationBearing);
          LogUtil.w("OFF-ROUTE",  "uturn bearingDiff :" + bearDiff);
          if(bearDiff > config.maxTurnCompletionOffset()) {
            LogUtil.w("OFF-ROUTE",  "differenceBetweenAngles return currentStepPoints");
            return false;
          }
        }
      }
      if (isCloseToUpcomingStep) {
          LogUtil.w("OFF-ROUTE",  "isCloseToUpcomingStep onShouldIncreaseIndex");
          callback.onShouldIncreaseIndex();
          return true;
      }
    }
    return false;
  }

  /**
   * Corrects the index for a U-turn by heading alone, with no distance test. If the upcoming step
   * is a U-turn and the user's bearing is within maxTurnCompletionOffset of that step's
   * first-to-last bearing, the turn counts as done and the callback advances the index. Otherwise,
   * if the current step itself is a U-turn and the heading matches its bearing, the callback is
   * asked to step the index back. Returns true when a correction was requested.
   */
  private boolean correctStepIndexForUTurn(NavProgress progress, Location location,
                                           NavEngineConfig config, OffRouteCallback callback) {
    LegStep upComingStep = progress.currentLegProgress.currentStepProgress.upComingStep;
    int precision = progress.route.precision();
    if(upComingStep != null && upComingStep.geometry() != null) {
      LineString currentLineString =
              LineString.fromPolyline(
                      upComingStep.geometry(), precision);
      boolean isUTurn = upComingStep.maneuver().modifier() != null && upComingStep.maneuver().modifier().equals("uturn");
      if(isUTurn) {
        double stepBearing = 0.0;
        if(currentLineString.coordinates().size() >= TWO_POINTS) {
          Point beginPoint = currentLineString.coordinates().get(0);
          Point endPoint =
                  currentLineString.coordinates().get(currentLineString.coordinates().size() - 1);
          stepBearing = TurfMeasurement.bearing(beginPoint, endPoint);
        } else if(upComingStep.maneuver().bearingAfter() != null) {
          stepBearing  = upComingStep.maneuver().bearingAfter();
        }

        double wrappedStepBearing = MathUtils.wrap(stepBearing,0,360);
        double locationBearing = MathUtils.wrap(location.getBearing(),0,360);
        double bearDiff = MathUtils.differenceBetweenAngles(wrappedStepBearing,locationBearing);
        if(bearDiff < config.maxTurnCompletionOffset()) {
          callback.onShouldIncreaseIndex();
          return true;
        }
      }
    }

    LegStep currentStep = progress.currentLegProgress.currentStepProgress.currentStep;
    if(currentStep != null) {
      boolean isUTurn = currentStep.maneuver().modifier() != null && currentStep.maneuver().modifier().equals("uturn");
      if(isUTurn) {
        if(currentStep.geometry() == null) return false;
        LineString currentLineString =
                LineString.fromPolyline(
                        currentStep.geometry(), precision);
        double stepBearing = 0.0;
        if(currentLineString.coordinates().size() >= TWO_POINTS) {
          Point beginPoint = currentLineString.coordinates().get(0);
          Point endPoint =
                  currentLineString.coordinates().get(currentLineString.coordinates().size() - 1);
          stepBearing = TurfMeasurement.bearing(beginPoint, endPoint);
        } else if(currentStep.maneuver().bearingAfter() != null) {
          stepBearing  = currentStep.maneuver().bearingAfter();
        }
        double wrappedStepBearing = MathUtils.wrap(stepBearing,0,360);
        double locationBearing = MathUtils.wrap(location.getBearing(),0,360);
        double bearDiff = MathUtils.differenceBetweenAngles(wrappedStepBearing,locationBearing);
        if(bearDiff < config.maxTurnCompletionOffset()) {
          callback.onShouldDecreaseIndex();
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Radius inside which the user still counts as near the current step. It is accuracy times
   * deadReckoningTimeInterval, doubled and added to minimumDistanceBeforeRerouting, but never
   * below twice that minimum. With a 50 m minimum, accuracy 5 and interval 1 give max(60, 100) =
   * 100, while accuracy 20 and interval 2 give max(130, 100) = 130. Without accuracy, or with a
   * zero product, the result is 100.
   */
  private double createMaxOffRouteRadius(Location location, NavEngineConfig config) {
    double radiusWithAccuracy = location.getAccuracy() * config.deadReckoningTimeInterval();
    if (radiusWithAccuracy == 0 || !location.hasAccuracy()) {
      return config.minimumDistanceBeforeRerouting() * 2;
    } else {
      double combineRadius = config.minimumDistanceBeforeRerouting() + radiusWithAccuracy * 2;
      double twiceRadius = config.minimumDistanceBeforeRerouting() * 2;
      return Math.max(combineRadius, twiceRadius);
    }
  }

  /**
   * Angle between the fix's bearing and the given bearing, or 0.0 when no bearing is available.
   * Callers therefore cannot tell a missing bearing from an exact match, and the > 90 test in
   * isUserOffRoute treats a missing bearing as not reversed.
   */
  private double getBearingActualAngle(Location location, double stepBearing) {
    if (location.getBearing() < 0 || !location.hasBearing()) {
      // If bearing is not available, we cannot compute the bearing difference.
      return 0.0;
    } else {
      return MathUtils.differenceBetweenAngles(location.getBearing(), stepBearing);
    }
  }

  /**
   * Uses the bearing difference only when bearing accuracy is known and within 30 degrees on API
   * 26 and later, or when horizontal accuracy is within 4 m on older releases. A nonzero
   * difference then counts as out of range at 30 degrees or more; in every other case the raw
   * location bearing is compared with 60 degrees.
   */
  private boolean isBearingOutOfMixAngles(Location location, double stepBearing) {
    double bearingDifferenceThreshold ;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && location.hasBearingAccuracy()
            && location.getBearingAccuracyDegrees() > 0.0f
            && location.getBearingAccuracyDegrees() <= MIN_BEARING_ACCURACY_THRESHOLD) {
      bearingDifferenceThreshold = getBearingActualAngle(location, stepBearing);
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && location.getAccuracy() <= MAX_ACCURACY_THRESHOLD) {
      bearingDifferenceThreshold = getBearingActualAngle(location, stepBearing);
    } else {
      bearingDifferenceThreshold = 0.0;
    }

    // Check if the bearing difference is within acceptable ranges.
    if (bearingDifferenceThreshold != 0.0) {
      return bearingDifferenceThreshold >= MIN_BEARING_ACCURACY_THRESHOLD;
    }else {
      return location.getBearing() >= MAX_BEARING_ACCURACY_THRESHOLD;
    }
  }

  /**
   * True when the fix lies farther from the step than its own accuracy plus
   * minimumDistanceTraveledAway, e.g. beyond 28 m for an 8 m accuracy and a 20 m setting. A null
   * location is never far.
   */
  private boolean isFarAwayMetersFromRoute(Location location, double distanceToStep,
                                           NavEngineConfig config) {
    if (location == null) return false;
    if(distanceToStep > (location.getAccuracy() + config.minimumDistanceTraveledAway())) {
      return true;
    }
    return false;
  }


  /**
   * Passes the current step's point list to movingAwayFromManeuver and returns its result
   * unchanged.
   */
  private boolean isMovingAwayFromManeuver(
          NavProgress progress,
          final RingBuffer<Integer> movingAwayFromManeuverCounter,
          Point currentPoint,
          double maximumDistance
  ) {

    List<Point> currentStepPoints = progress.currentLegProgress.currentStepProgress.currentStepPoints;
    boolean movingAwayFromManeuver = movingAwayFromManeuver(progress,
            movingAwayFromManeuverCounter,
            currentStepPoints,
            currentPoint,
            maximumDistance);

    if (movingAwayFromManeuver) {
      return true;
    } else {
      return false;
    }

  }

  /**
   * Snaps the user onto the current step line and takes the step's last point as the maneuver. It
   * tests the buffer before adding this fix's distance, so the full threshold is judged only on
   * earlier fixes; when it fires, both flags are set and the buffer is cleared so the next run
   * starts fresh. Otherwise the distance is pushed, and with more than two entries a growth above
   * half the threshold sets only currentPointBeginMovingAway. With a 50 m threshold, entries 10,
   * 22, 40 give 30 > 25: an early warning but a false return.
   */
  private boolean movingAwayFromManeuver(NavProgress progress, final RingBuffer<Integer> movingAwayFromManeuverCounter, List<Point> currentStepPoints, Point currentPoint, double maximumDistance) {
    // Both flags describe only this fix, so they are reset before any early return.
    progress.currentPointIsMovingAway = false;
    currentPointBeginMovingAway = false;
    if(paramsInvalid(progress,currentStepPoints)) {
        LogUtil.w("OFF-ROUTE", "movingAwayFromManeuver paramsInvalid ");
        return false;
    }
    LineString currentLineString = LineString.fromLngLats(currentStepPoints);
    Point maneuverPoint = currentStepPoints.get(currentStepPoints.size() - 1);
    Point userPointOnStep = (Point) TurfMisc.nearestPointOnLine(currentPoint, currentStepPoints).geometry();
    // A user snapped exactly onto the maneuver point has nothing left to move away from, so the
    // buffer is left unchanged.
    if (userPointOnStep == null || maneuverPoint.equals(userPointOnStep)) {
      LogUtil.w("OFF-ROUTE", "movingAwayFromManeuver serPointOnStep == null || maneuverPoint.equals(userPointOnStep ");
      return false;
    }

    boolean distanceExceedsThreshold =
            checkExceedsManeuverDistancesThreshold(movingAwayFromManeuverCounter, maximumDistance);
    if (distanceExceedsThreshold) {
      progress.currentPointIsMovingAway = true;
      currentPointBeginMovingAway = true;
      movingAwayFromManeuverCounter.clear();
      LogUtil.w("OFF-ROUTE", "movingAwayFromManeuver return true ");
      return true;
    }
    pushNewDistanceToRingBufferIfValid(movingAwayFromManeuverCounter,currentLineString,maneuverPoint,userPointOnStep);
    if(movingAwayFromManeuverCounter.size() > 2) {
      boolean afterAllIsMovingFarFromManeuver =
              !movingAwayFromManeuverCounter.isEmpty()
                      && movingAwayFromManeuverCounter.peekLast()
                      - movingAwayFromManeuverCounter.peekFirst() > maximumDistance / 2;
      LogUtil.w("OFF-ROUTE", "movingAwayFromManeuver currentPointIsMovingAway true ");
      currentPointBeginMovingAway = afterAllIsMovingFarFromManeuver;
    }
    LogUtil.w("OFF-ROUTE", "movingAwayFromManeuver return false ");
    return false;
  }

  /**
   * Returns true only when the step has fewer than two points, which a LineString needs; the
   * upcoming step's state is logged but does not affect the result.
   */
  private boolean paramsInvalid(NavProgress progress, List<Point> currentStepPoints) {
    LegStep upComingStep = progress.currentLegProgress.currentStepProgress.upComingStep;
    boolean upcomingIsNull = upComingStep == null;
    boolean stepPointsInValid = currentStepPoints.size() < TWO_POINTS;
    LogUtil.w("OFF-ROUTE", "stepPoints.size() : " + currentStepPoints.size());
    LogUtil.w("OFF-ROUTE", "invalidStepPointSize : " + stepPointsInValid);
    LogUtil.w("OFF-ROUTE", "invalidUpcomingStep : " + upcomingIsNull);
    return stepPointsInValid;
  }

  /**
   * Measures along the step geometry, not in a straight line, from the snapped point to the
   * maneuver, and truncates to whole meters, so 12.9 m is stored as 12. An equal or smaller
   * distance means the user is no longer receding, and the run restarts.
   */
  private void pushNewDistanceToRingBufferIfValid(RingBuffer<Integer> movingAwayFromManeuverCounter, LineString currentLineString, Point maneuverPoint, Point userPointOnStep) {
    final double userDistanceToManeuver = TurfMeasurement.length(
            TurfUtils.lineSlice(userPointOnStep,
                    maneuverPoint,
                    currentLineString),
            TurfConstants.UNIT_METERS);
    int userDistanceToManeuverInInteger = (int) userDistanceToManeuver;
    LogUtil.w("OFF-ROUTE", "userDistanceToManeuverInInteger : " + userDistanceToManeuverInInteger);
    if (movingAwayFromManeuverCounter.isEmpty()
            || userDistanceToManeuverInInteger > movingAwayFromManeuverCounter.peek()) {

      movingAwayFromManeuverCounter.add(userDistanceToManeuverInInteger);
    } else {
      movingAwayFromManeuverCounter.clear();

    }
  }

  /**
   * The distance must be strictly inside the radius from createMaxOffRouteRadius; a distance equal
   * to it counts as outside.
   */
  private boolean userWithRadius(NavEngineConfig config, double distanceToStep, Location location) {
    double maxOffRouteRadius = createMaxOffRouteRadius(location, config);
    if (distanceToStep < maxOffRouteRadius) {
      return true;
    }
    return false;
  }

  /**
   * Gate applied before any off-route verdict after a reroute. The first call without a reroute
   * point records this fix as one, which also clears the trip flag and the snap counter. It passes
   * at once when distanceTraveled exceeds minOffRouteRadius; otherwise the user must be more than
   * that radius from the reroute point and more than minimumDuration past its timestamp.
   */
  private boolean validOffRoute(Location snappedLocation, NavProgress routeProgress,
                                double minOffRouteRadius, long minimumDuration) {
    Point currentPoint = Point.fromLngLat(
            snappedLocation.getLongitude(), snappedLocation.getLatitude());
    // Left at 0 when no reroute time is recorded, so the time condition then fails for any
    // non-negative minimumDuration.
    long timeOffset = 0L;
    if(lastRerouteTimestamp > 0) {
      timeOffset = snappedLocation.getTime() - lastRerouteTimestamp;
    }

    double distanceFromLastReroute;
    if (lastReroutePoint != null) {
      distanceFromLastReroute = TurfMeasurement.distance(lastReroutePoint, currentPoint,
              TurfConstants.UNIT_METERS);
    } else {
      updateLastReroutePoint(snappedLocation);
      distanceFromLastReroute = 0.0;
    }

    if(routeProgress.distanceTraveled > minOffRouteRadius) return true;

    if(distanceFromLastReroute <= minOffRouteRadius) {
      LogUtil.w("OFF-ROUTE", " validOffRoute  : false distanceFromLastReroute <= minOffRouteRadius");
      return false;
    }

    boolean timeOffsetExceeded = timeOffset > minimumDuration;

    if(!timeOffsetExceeded) {
      LogUtil.w("OFF-ROUTE", " validOffRoute  : timeOffset <= minimumDurationBeforeRerouting");
      return false;
    } else {
      // At the very start of the route, with every index at 0, distance from the last reroute
      // point is not enough: the user must also have moved away from the first step by more than
      // the radius. For a reroute point 5 m from the step, a fix 70 m away and a 50 m radius, 70 -
      // 5 = 65 passes.
      if (routeProgress.currentLegIndex == 0
              && routeProgress.currentStepIndex == 0
              && routeProgress.currentRoutePointIndex == 0
              && routeProgress.currentStepPointIndex == 0) {

        int precision = routeProgress.route.precision();
        LegStep currentStep = routeProgress.currentLegProgress.currentStepProgress.currentStep;

        double distanceFromStep = MeasurementUtils.userTrueDistanceFromStep(
                currentPoint, currentStep,precision);

        double distanceFromStepWithLastReroute = MeasurementUtils
                .userTrueDistanceFromStep(lastReroutePoint,currentStep,precision);

        double trueMovingAwayDistance = distanceFromStep - distanceFromStepWithLastReroute;
        LogUtil.w("OFF-ROUTE", new StringBuilder().append(" validOffRoute  :  ")
                .append("trueMovingAwayDistance > minOffRouteRadius:")
                .append(trueMovingAwayDistance > minOffRouteRadius).toString());

        return trueMovingAwayDistance > minOffRouteRadius;
      }
    }
    return true;
  }
  /**
   * Returns the early-warning flag left by the latest isUserOffRoute call.
   */
  @Override
  public boolean isCurrentMovingAway() {
    return currentPointBeginMovingAway;
  }

  @Override
  public OffRouteStatus isUserOffRoute(Location location,
                                       double userHeading,
                                       NavProgress progress,
                                       NavEngineConfig config) {
    // A new route invalidates distances measured against the old step, so the buffer is cleared
    // and the flag is consumed.
    if(progress.isNewRoute) {
      movingAwayFromManeuverCounter.clear();
      progress.isNewRoute = false;
    }
    // Fixes that fail the quality check are reported on track and do not touch the buffer or the
    // snap tracker.
    if(!LocationUtils.isQualifiedForStartingRoute(location)) {
      return OffRouteStatus.ON_TRACK;
    }


    if(checkDistanceRemaining(progress)) return OffRouteStatus.ON_TRACK;

    int precision = progress.route.precision();
    double minOffRouteRadius = config.minimumDistanceBeforeRerouting();

    LegStep currentStep = progress.currentLegProgress.currentStepProgress.currentStep;
    Point currentPoint = Point.fromLngLat(
            location.getLongitude(), location.getLatitude());
    double distanceToStep = MeasurementUtils.userTrueDistanceFromStep(
            currentPoint, currentStep,precision);

    // Until the gate passes once, fixes beyond accuracy plus minimumDistanceTraveledAway are
    // reported as intermediate and all others as on track. A pass sets the flag so later fixes
    // skip the gate.
    if(!this.validOffRouteCheckOfTrip && !validOffRoute(location,
            progress,
            minOffRouteRadius,
            config.minimumDurationBeforeRerouting())) {
      if(isFarAwayMetersFromRoute(location,distanceToStep,config)) {
        LogUtil.w("OFF-ROUTE", "not validOffRoute  : OFF_ROUTE_INTERMEDIATE_LOCATION");
        return OffRouteStatus.OFF_ROUTE_INTERMEDIATE_LOCATION;
      }else {
        LogUtil.w("OFF-ROUTE", "location not valid , return ON_TRACK");
        return OffRouteStatus.ON_TRACK;
      }
    }else {
      this.validOffRouteCheckOfTrip = true;
    }

    // The two main branches split on whether the fix is within the maximum off-route radius of the
    // current step.
    boolean withRadius = userWithRadius(config, distanceToStep,location);

    LegStep upComingStep = progress.currentLegProgress.currentStepProgress.upComingStep;
    String formatMessage = String.format("withRadius :%s---currentStepIndex : %s",
            withRadius , progress.currentLegProgress.currentStepIndex);

    LogUtil.w("OFF-ROUTE",  formatMessage);

    if (withRadius) {
      OffRouteStatus offRouteStatus = OffRouteStatus.ON_TRACK;
      // check whether the user is moving away from the upcoming maneuver
          boolean movingAwayFromManeuver = isMovingAwayFromManeuver(
                  progress,
                  movingAwayFromManeuverCounter,
                  currentPoint,
                  minOffRouteRadius);
          // Difference between the fix's bearing and userHeading, or 0 when there is no bearing.
          double bearingActualAngle = getBearingActualAngle(location, userHeading);
          // The full moving-away threshold fired. A user now near the upcoming step has simply
          // reached it and the index is advanced; otherwise the user is off route and the snap
          // counter restarts.
          if (movingAwayFromManeuver) {
            boolean closeToUpcomingStep = closeToUpcomingStep(config, callback, currentPoint, upComingStep, precision, location, false);
            if(closeToUpcomingStep) {
              offRouteStatus = OffRouteStatus.ON_TRACK;
              LogUtil.w("OFF-ROUTE", "closeToUpcomingStep ON_TRACK");
            }
              else {
              offRouteStatus = OffRouteStatus.OFF_ROUTE;
              snapDistanceTracker.clearCounter();
              LogUtil.w("OFF-ROUTE", "closeToUpcomingStep false OFF_ROUTE");
              }
          }else if (currentPointBeginMovingAway && bearingActualAngle > 90) {
            boolean success = correctStepIndexForUTurn(progress, location, config, callback);
            if(success) {
              currentPointBeginMovingAway = false;
              movingAwayFromManeuverCounter.clear();
              return offRouteStatus;
            }
              // When the snap tracker verifies the distance, the status is only intermediate.
              // Otherwise, reaching the upcoming step clears the warning, and anything else is
              // OFF_ROUTE.
              boolean snapValid = snapDistanceTracker.verify(distanceToStep,location,config);
            LogUtil.w("OFF-ROUTE", "isSnapValid : " + snapValid);
            if(snapValid){
                offRouteStatus = OffRouteStatus.OFF_ROUTE_INTERMEDIATE_LOCATION;
            } else {
              boolean closeToUpcomingStep = closeToUpcomingStep(config, callback, currentPoint, upComingStep, precision, location, false);
              if(closeToUpcomingStep) {
                LogUtil.w("OFF-ROUTE", "closeToUpcomingStep ON_TRACK ");
                currentPointBeginMovingAway = false;
                offRouteStatus = OffRouteStatus.ON_TRACK;
              }else {
                offRouteStatus = OffRouteStatus.OFF_ROUTE;
              }
            }
          } else {
            // No moving-away signal: a verified snap keeps the user on track. An unverified one is
            // forgiven only near an upcoming U-turn whose direction matches the heading, or on a
            // highway step.
            boolean snapValid = snapDistanceTracker.verify(distanceToStep,location,config);
            if(!snapValid)
            {
              boolean closeToUpcomingStep = closeToUpcomingStep(config, callback, currentPoint, upComingStep, precision, location, true);
              if(closeToUpcomingStep)
              {
                offRouteStatus = OffRouteStatus.ON_TRACK;
                LogUtil.w("OFF-ROUTE", "closeToUpcomingStep ON_TRACK");
              }else if(RouteUtils.isInHighway(progress.currentLegProgress.currentStepProgress.currentStep)) {
                offRouteStatus = OffRouteStatus.ON_TRACK;
                LogUtil.w("OFF-ROUTE", "Current step is In Highway ");
              }
              else
              {
                LogUtil.w("OFF-ROUTE", "is not SnapValid OFF_ROUTE ");
                offRouteStatus = OffRouteStatus.OFF_ROUTE;
              }
            }
            else
            {
              offRouteStatus = OffRouteStatus.ON_TRACK;
              LogUtil.w("OFF-ROUTE", "return offRouteStatus : " + offRouteStatus);
            }
          }
          return offRouteStatus;
    } else {
      // Outside the radius, reaching the upcoming step or any step of the leg keeps the user on
      // track with an index correction. A verified snap gives an intermediate status, and anything
      // else is OFF_ROUTE_OUT_OF_MAX_RADIUS.
      boolean closeToUpcomingStep = closeToUpcomingStep(config, callback, currentPoint, upComingStep, precision, location, false);
      if(closeToUpcomingStep) {
        LogUtil.w("OFF-ROUTE", "closeToUpcomingStep ON_TRACK ");
        return OffRouteStatus.ON_TRACK;
      }

      boolean closeToStepOnCurrentLeg = closeToStepOnCurrentLeg(
              config,callback, currentPoint, progress.currentLegProgress, precision);


      if(closeToStepOnCurrentLeg) {
        return OffRouteStatus.ON_TRACK;
      }

      boolean snapValid = snapDistanceTracker.verify(distanceToStep,location,config);

      if(snapValid) {
        return OffRouteStatus.OFF_ROUTE_INTERMEDIATE_LOCATION;
      }
      LogUtil.w("OFF-ROUTE", "OffRouteDetector check final return OFF_ROUTE");
      return OffRouteStatus.OFF_ROUTE_OUT_OF_MAX_RADIUS;
    }
  }

  /**
   * Clears the buffer and the snap counter but leaves currentPointBeginMovingAway and the reroute
   * point as they are.
   */
  @Override
  public void resetMovingAwayFromManeuverCounter() {
    movingAwayFromManeuverCounter.clear();
    snapDistanceTracker.clearCounter();
  }

  @Override
  public void setOffRouteCallback(OffRouteCallback offRouteCallback) {
    this.callback = offRouteCallback;
  }

  /**
   * Records the fix as the new reroute origin and time, so validOffRoute gates the following fixes
   * again from here.
   */
  @Override
  public void updateLastReroutePoint(Location location) {
    validOffRouteCheckOfTrip = false;
    lastRerouteTimestamp = location.getTime();
    lastReroutePoint = Point.fromLngLat(
            location.getLongitude(), location.getLatitude());
    snapDistanceTracker.clearCounter();
    LogUtil.w("OFF-ROUTE", " updateLastReroutePoint");
  }
}
