package ai.garvevel.navigation.core.routefetcher;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RequestParamConsts {

  @StringDef( {
          METRIC,
          IMPERIAL
  })
  @Retention(RetentionPolicy.CLASS)
  public @interface SupportedUnits {
  }

  /**
   * Used to signify the metric type (meters/kilometers) for a {@link NBNavigationService}.
   */
  public static final String METRIC = "metric";

  /**
   * Used to signify the imperial type (miles/feet) for a {@link NBNavigationService}.
   */
  public static final String IMPERIAL = "imperial";

  /**
   * MODE_DEFAULT is the empty string and is still a valid mode. The scooter value is "escooter",
   * not "scooter".
   */
  @StringDef( {
          MODE_CAR,
          MODE_BIKE,
          MODE_SCOOTER,
          MODE_AUTO,
          MODE_2W,
          MODE_4W,
          MODE_6W,
          MODE_DEFAULT
  })
  @Retention(RetentionPolicy.CLASS)
  public @interface ValidModes {
  }

  /**
   * Use this mode for {@link NBNavigationService} to calculate a car route
   */
  public static final String MODE_CAR = "car";

  /**
   * Use this mode for {@link NBNavigationService} to calculate a bicycle route
   */
  public static final String MODE_BIKE = "bike";

  /**
   * Use this mode for {@link NBNavigationService} to calculate an e-scooter route.
   */
  public static final String MODE_SCOOTER = "escooter";

  /**
   * Use this mode for {@link NBNavigationService} to calculate an auto route.
   */
  public static final String MODE_AUTO = "auto";

  /**
   * Use this mode for {@link NBNavigationService} to calculate a two-wheeler vehicle route.
   */
  public static final String MODE_2W = "2w";

  /**
   * Use this mode for {@link NBNavigationService} to calculate a four-wheeler vehicle route.
   */
  public static final String MODE_4W = "4w";

  /**
   * Use this mode for {@link NBNavigationService} to calculate a six-wheeler vehicle route.
   */
  public static final String MODE_6W = "6w";

  /**
   * Used with {@link NBNavigationService} as the default mode value.
   */
  public static final String MODE_DEFAULT = "";

  /**
   * AVOID_UTURN only reaches the request when the option is FLEXIBLE, because convertAvoid drops
   * it otherwise. AVOID_DEFAULT is the empty string.
   */
  @StringDef( {
          AVOID_FERRY,
          AVOID_TOLL,
          AVOID_HIGHWAY,
          AVOID_UTURN,
          AVOID_NONE,
          AVOID_DEFAULT
  })
  @Retention(RetentionPolicy.CLASS)
  public @interface SupportedAvoid {
  }

  /**
   * Used with the {@link NBNavigationService} to signify avoidance of ferry roads.
   */
  public static final String AVOID_FERRY = "ferry";

  /**
   * Used with the {@link NBNavigationService} to signify avoidance of toll roads.
   */
  public static final String AVOID_TOLL = "toll";

  /**
   * Used with the {@link NBNavigationService} to signify avoidance of motorways and highways.
   */
  public static final String AVOID_HIGHWAY = "highway";

  /**
   * Used with the {@link NBNavigationService} to signify avoidance of u turns while routing.
   */
  public static final String AVOID_UTURN = "uturn";

  /**
   * Used with the {@link NBNavigationService} to signify no avoidance while routing.
   */
  public static final String AVOID_NONE = "none";

  /**
   * Used with the {@link NBNavigationService} as the default avoid value.
   */
  public static final String AVOID_DEFAULT = "";

  @StringDef( {
          OVERVIEW_FULL,
          OVERVIEW_SIMPLIFIED,
          OVERVIEW_FALSE
  })
  @Retention(RetentionPolicy.CLASS)
  public @interface ValidOverview {
  }

  /**
   * Used to signify the overview type full for a {@link NBNavigationService}.
   */
  public static final String OVERVIEW_FULL = "full";

  /**
   * Used to signify the overview type simplified for a {@link NBNavigationService}.
   */
  public static final String OVERVIEW_SIMPLIFIED = "simplified";

  /**
   * Used to signify the overview type false for a {@link NBNavigationService}.
   */
  public static final String OVERVIEW_FALSE = "false";

  @StringDef( {
          GEOMETRY_POLYLINE,
          GEOMETRY_POLYLINE6
  })
  @Retention(RetentionPolicy.CLASS)
  public @interface SupportedGeometry {
  }

  /**
   * Used to signify the geometry type polyline for a {@link NBNavigationService}.
   */
  public static final String GEOMETRY_POLYLINE = "polyline";

  /**
   * Used to signify the geometry type polyline6 for a {@link NBNavigationService}.
   */
  public static final String GEOMETRY_POLYLINE6 = "polyline6";


  /**
   * FLEXIBLE is not listed here, yet option() is compared against it to decide whether route_type
   * and the uturn avoid are sent.
   */
  @StringDef( {
          SHORTEST_TYPE,
          FASTEST_TYPE
  })
  @Retention(RetentionPolicy.CLASS)
  public @interface SupportedOption {
  }

  /**
   * Used to signify that shortest options for routes
   */
  public static final String SHORTEST_TYPE = "shortest";

  /**
   * Used to signify that fastest options for routes
   */
  public static final String FASTEST_TYPE = "fastest";


  /**
   * When option() equals this value, post() adds route_type and convertAvoid keeps "uturn".
   */
  @StringDef( {
          FLEXIBLE,
  })
  @Retention(RetentionPolicy.CLASS)
  public @interface SupportedRouteType {
  }
  /**
   * Used to signify the flexible option for routes
   */
  public static final String FLEXIBLE = "flexible";

  /**
   * The default language code is English
   */
  public static final String DEFAULT_LANGUAGE_VALUE = "en";

  public static final String LANGUAGE_ZH_VALUE = "zh";

  public static final String LANGUAGE_ZH_HANS_VALUE = "zh-Hans";

  /**
   * Approach values are joined with ';', one per stop, when the request is built.
   */
  public static final String APPROACHES_CURB = "curb";

  public static final String APPROACHES_UNRESTRICTED = "unrestricted";
}
