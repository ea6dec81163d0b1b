/*
 * Picks the most recent cached fix across the enabled providers without asking for a new one. It
 * then reduces that fix to latitude and longitude.
 */
package app.ads.sdk.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.huawei.openalliance.ad.beans.metadata.Location;

public final class LocationUtil {
    private LocationUtil() {
    }

    /**
     * The newest last known location of the enabled providers, or null when there is none or the
     * app may not read it.
     */
    public static Location getLastLocation(Context context) {
        // Only the coarse permission is checked. Without it, no provider is queried at all.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        android.location.Location newest = null;
        // Passing true lists only enabled providers, so a stale fix from a disabled provider is
        // never read.
        for (String provider : locationManager.getProviders(true)) {
            android.location.Location location = locationManager.getLastKnownLocation(provider);
            // A later time must be strictly greater, so when two fixes share a time, the provider
            // listed first wins.
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest == null ? null : new Location(newest.getLatitude(), newest.getLongitude());
    }
}
