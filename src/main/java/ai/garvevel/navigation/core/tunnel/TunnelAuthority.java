package ai.garvevel.navigation.core.tunnel;

import ai.garvevel.navigation.core.navigator.NavProgress;
import ai.garvevel.navigation.core.offroute.OffRouteStatus;
import ai.garvevel.navigation.core.utils.LocationUtils;

import android.location.Location;

/**
 * Tells when the vehicle drives where GPS is lost, as in a tunnel.
 */
public final class TunnelAuthority {

    private TunnelAuthority() {
    }

    /**
     * In a tunnel while the fix is too poor to navigate by but the progress still holds the vehicle
     * on its route.
     */
    public static boolean isInTunnel(Location location, NavProgress progress) {
        return !LocationUtils.isQualifiedForStartingRoute(location)
                && progress.getOffRouteStatus() == OffRouteStatus.ON_TRACK;
    }
}
