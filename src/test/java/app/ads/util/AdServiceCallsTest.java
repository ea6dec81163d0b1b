package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import app.ads.sdk.core.AdSlotTask;
import app.ads.sdk.core.EventDispatcher;
import app.ads.sdk.core.LinkedAdConfig;
import app.ads.sdk.core.PreferenceHolder;
import app.ads.sdk.core.RemoteResponse;
import app.ads.sdk.core.TaskExecutor;
import app.ads.stubs.StandInAdService;

import com.huawei.hms.ads.RequestOptions;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.data.AdContentData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** Jobs 1 to 4: the calls that reach the ad service, and reading its answers. */
@RunWith(RobolectricTestRunner.class)
public class AdServiceCallsTest {
    private static final AdContentData AD = new AdContentData("content-1", "slot-1", "show-1", "request-1");

    private Application app;
    private StandInAdService service;
    /**
     * Filled by the request callbacks. Since dispatch is synchronous, an answer is here as soon as
     * requestAd returns.
     */
    private final List<RemoteResponse<String>> responses = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupContentProvider(StandInAdService.class, EventDispatcher.AUTHORITY);
    }

    /**
     * Fails unless exactly one call reached the service and that call was method. Returns the
     * call's parameters parsed as JSON.
     */
    private JSONObject onlyCall(String method) throws Exception {
        assertEquals(1, service.calls.size());
        assertEquals(method, service.calls.get(0)[0]);
        return new JSONObject(service.calls.get(0)[1]);
    }

    private JSONObject requestAd(AdSlotParam slot) throws Exception {
        AdUtils.requestAd(app, "reqNativeAd", slot, "{}", (method, response) -> responses.add(response), String.class);
        // The slot parameters travel as a JSON string inside the request parameters, so they must
        // be parsed a second time.
        return new JSONObject(onlyCall("reqNativeAd").getString("adSlotParam"));
    }

    private void allowLocation() {
        // Grants coarse location and sets a GPS last known fix at 48.5, 11.5. The request's f
        // field is later expected to carry this fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        fix.setLongitude(11.5);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void clickEventCarriesTheAdAndTheClick() throws Exception {
        AdUtils.reportClickEvent(app, AD, 120, 340, "tap", 7, "video");

        // The ad's four ids appear under e, h, w and b. The click's arguments appear under q, l,
        // o, r and k, in argument order.
        JSONObject report = onlyCall("rptClickEvent");
        assertEquals("content-1", report.getString("e"));
        assertEquals("slot-1", report.getString("h"));
        assertEquals("show-1", report.getString("w"));
        assertEquals("request-1", report.getString("b"));
        assertEquals(120, report.getInt("q"));
        assertEquals(340, report.getInt("l"));
        assertEquals("tap", report.getString("o"));
        assertEquals(7, report.getInt("r"));
        assertEquals("video", report.getString("k"));
    }

    @Test
    public void showEventNeedsAnAdWhileOtherEventsSendAnEmptyReport() throws Exception {
        AdUtils.reportShowEventSimple(app, null, 5L, 1, 2, "x");
        AdUtils.reportShowEventWithTime(app, null, 5L, 1);
        // Without an ad, neither show report sends anything.
        assertTrue(service.calls.isEmpty());

        AdUtils.reportAdRewardedEvent(app, null, null, null, "reward");
        // A rewarded event with no ad still goes out. Gson drops its null fields, which leaves
        // only k.
        assertEquals("{\"k\":\"reward\"}", service.calls.get(0)[1]);
    }

    @Test
    public void apiStatisticsReportTheCallsDuration() throws Exception {
        long start = System.currentTimeMillis() - 250;
        AdUtils.reportApiStatistics(app, "reqNativeAd", "slot-1", start, 200, 1);

        JSONObject statistics = onlyCall("apistatistics");
        assertEquals("reqNativeAd", statistics.getString("e"));
        assertEquals("slot-1", statistics.getString("b"));
        assertEquals(200, statistics.getInt("a"));
        assertEquals(1, statistics.getInt("c"));
        long duration = statistics.getLong("d");
        // The duration is now minus start. With a start 250 ms back, it lies between 250 and the
        // time elapsed since start at this line.
        assertTrue(duration >= 250 && duration <= System.currentTimeMillis() - start);
    }

    @Test
    public void apiStatisticsNeedAStartInThePast() {
        AdUtils.reportApiStatistics(app, "reqNativeAd", "slot-1", 0, 200, 1);
        AdUtils.reportApiStatistics(app, "reqNativeAd", "slot-1", System.currentTimeMillis() + 60000, 200, 1);
        AdUtils.reportApiStatistics(null, "reqNativeAd", "slot-1", 1, 200, 1);
        // A start of 0, a start a minute in the future, and a null context each stop the report
        // before any call is made.
        assertTrue(service.calls.isEmpty());
    }

    @Test
    public void adRequestCarriesPreferencesAndLocationAndIsRecorded() throws Exception {
        PreferenceHolder preferences = PreferenceHolder.getInstance(app);
        preferences.prefs.edit().putString("country_code", "DE").apply();
        allowLocation();
        AdSlotParam slot = new AdSlotParam(null);
        // A value set on d before the request must not reach the service, as checked below.
        slot.d("not for this host");

        JSONObject sent = requestAd(slot);
        assertEquals("DE", sent.getString("g"));
        assertTrue(sent.getBoolean("m"));
        assertEquals(48.5, sent.getJSONObject("f").getDouble("lat"), 0);
        assertFalse(sent.has("d"));
        assertEquals(200, responses.get(0).code);
        assertEquals("{}", responses.get(0).data);

        CountDownLatch tasksDone = new CountDownLatch(1);
        // The executor runs tasks in order on one thread. So when this task has counted down, the
        // AdSlotTask queued by the request has already finished.
        TaskExecutor.execute(tasksDone::countDown);
        assertTrue(tasksDone.await(10, TimeUnit.SECONDS));
        assertEquals(sent.toString(), new JSONObject(preferences.prefs.getString(AdSlotTask.LAST_AD_SLOT, null)).toString());
    }

    @Test
    public void adRequestLeavesOutLocationWhenOptionsForbidIt() throws Exception {
        // Sharing is turned off both in preferences and in the request options, and the check
        // covers the two together.
        PreferenceHolder.getInstance(app).prefs.edit().putBoolean("enable_share_pd", false).apply();
        allowLocation();

        JSONObject sent = requestAd(new AdSlotParam(new RequestOptions(false)));
        assertFalse(sent.has("f"));
        assertFalse(sent.getBoolean("m"));
    }

    @Test
    public void noAdServiceGivesCodeMinusOne() {
        List<RemoteResponse<String>> answers = new ArrayList<>();
        ShadowContentResolver.reset();
        EventDispatcher.getInstance(app).dispatch("reqNativeAd", "{}", (method, response) -> answers.add(response), String.class);
        assertEquals(-1, answers.get(0).code);
    }

    @Test
    public void remoteResponseIsReadAsTheRequestedType() {
        LinkedAdConfig config = AdUtils.getResponseValue("{\"showId\":\"show-1\",\"videoProgress\":3}", LinkedAdConfig.class);
        assertEquals("show-1", config.showId);
        assertEquals(3, config.videoProgress);
        assertEquals("show-1", AdUtils.parseJsonResponse("{\"showId\":\"show-1\"}", LinkedAdConfig.class).showId);
    }

    @Test
    public void remoteResponseRulesForTextPrimitivesAndBadJson() {
        // With String as the type, the text comes back as is, even when it is not JSON.
        // parseJsonResponse does the same for a null type.
        assertEquals("not json", AdUtils.getResponseValue("not json", String.class));
        assertEquals("not json", AdUtils.parseJsonResponse("not json", null));
        // A wrong type for a field and truncated JSON both read as null rather than throwing.
        assertNull(AdUtils.getResponseValue("{\"videoProgress\":\"many\"}", LinkedAdConfig.class));
        assertNull(AdUtils.parseJsonResponse("[1,", LinkedAdConfig.class));
        try {
            // A primitive type is refused with an exception that names it, rather than answered
            // with null.
            AdUtils.getResponseValue("3", int.class);
            throw new AssertionError("a primitive type was accepted");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("int"));
        }
    }
}
