package app.ads.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import app.ads.sdk.core.EventDispatcher;
import app.ads.sdk.core.PreferenceHolder;
import app.ads.stubs.StandInAdService;
import app.ads.util.AdUtils;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.data.AdContentData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's example: an app asks for an ad, reports that it showed, and reports how long the
 * request took. Run it with: mvn -B test -Dtest=AdUtilsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdUtilsExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // The device: the ad service installed, location allowed and a last known location.
        StandInAdService service = Robolectric.setupContentProvider(StandInAdService.class, EventDispatcher.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.1374);
        fix.setLongitude(11.5755);
        // Gives the fix a current time, which is the value LocationUtil compares when it picks the
        // newest fix.
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // The host app.
        PreferenceHolder preferences = PreferenceHolder.getInstance(app);
        // Writes under the holder's lock, as the library's own writers do.
        synchronized (preferences.lock) {
            preferences.prefs.edit().putString("country_code", "DE").apply();
        }
        // The start is backdated by 250 ms, so the reported duration comes out as at least 250 ms.
        long requestStart = System.currentTimeMillis() - 250;
        // The callback runs before requestAd returns, because the dispatcher's call is
        // synchronous. Passing String as the type leaves the answer's data as raw text.
        AdUtils.requestAd(app, "reqNativeAd", new AdSlotParam(null), "{}",
                (method, response) -> System.out.println("callback got " + method + ": code " + response.code + ", data " + response.data),
                String.class);
        AdUtils.reportShowStartEvent(app, new AdContentData("content-1", "slot-1", "show-1", "request-1"));
        AdUtils.reportApiStatistics(app, "reqNativeAd", "slot-1", requestStart, 200, 1);

        // Each recorded call holds the method name followed by its JSON parameters.
        for (String[] call : service.calls) {
            System.out.println("ad service received " + call[0] + ": " + call[1]);
        }
    }
}
