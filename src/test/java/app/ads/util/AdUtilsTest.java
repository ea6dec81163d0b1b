/*
 * Tests the AdUtils helpers that need no ad service: JSON conversion, files, view visibility,
 * switch digits, opening other apps, package facts, text and number helpers, reflection, device
 * facts and data size text. Robolectric supplies the application, the package manager and the
 * views. Other apps exist only as entries added to the shadow package manager. Each job pairs a
 * test of the normal result with a test of the rules for missing or bad input.
 */
package app.ads.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.ads.sdk.core.LinkedAdConfig;
import app.ads.sdk.core.PathWhitelist;

import com.wastickerapps.stickers_animados.R;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** Jobs 5 to 14: the helpers that work on this device alone. */
@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    /**
     * A package that is never really installed. Tests add it to the shadow package manager when
     * they need it.
     */
    private static final String OTHER_APP = "com.example.other";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fixtures for the reflection helpers: a private field in a superclass, a private static
     * constant, a field with nested generic arguments, and a public method.
     */
    static class Base {
        private int baseField;
    }

    static class Child extends Base {
        private static final String NAME = "child";
        Map<String, List<String>> table;

        public String greet(String who) {
            return "hi " + who;
        }
    }

    private static float endAlpha(Animation animation) {
        Transformation transformation = new Transformation();
        // Fixing the start time at 0 makes the time asked for below exactly the animation's end,
        // offset included. Otherwise the first call would take that time as the start.
        animation.setStartTime(0);
        animation.getTransformation(animation.getStartOffset() + animation.getDuration(), transformation);
        return transformation.getAlpha();
    }

    private void addOtherAppActivity(String name, IntentFilter filter) throws Exception {
        // The activity sits in OTHER_APP's package with the given filter, so intent resolution can
        // find it.
        ComponentName activity = new ComponentName(OTHER_APP, OTHER_APP + name);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, filter);
    }

    // Job 5

    @Test
    public void bundleBecomesJson() throws Exception {
        Bundle inner = new Bundle();
        inner.putString("name", "x");
        Bundle bundle = new Bundle();
        bundle.putInt("count", 3);
        bundle.putBundle("inner", inner);
        bundle.putIntArray("ids", new int[] {1, 2});
        bundle.putStringArrayList("tags", new ArrayList<>(Arrays.asList("a", "b")));

        // A nested Bundle becomes a nested object, and an int array or a string list becomes a
        // JSON array.
        JSONObject json = new JSONObject(AdUtils.bundleToString(bundle));
        assertEquals(3, json.getInt("count"));
        assertEquals("x", json.getJSONObject("inner").getString("name"));
        assertEquals("[1,2]", json.getJSONArray("ids").toString());
        assertEquals("[\"a\",\"b\"]", json.getJSONArray("tags").toString());

        LinkedAdConfig config = new LinkedAdConfig();
        config.videoMode = 2;
        config.showId = "show-1";
        config.videoProgress = 1500;
        config.returnAdDirect = true;
        config.muteState = true;
        JSONObject target = new JSONObject();
        // Each config field is written under its own linked_custom_ key, keeping its value and its
        // type.
        AdUtils.putLinkedAdConfig(target, config);
        assertEquals(2, target.getInt("linked_custom_linked_video_mode"));
        assertEquals("show-1", target.getString("linked_custom_show_id"));
        assertEquals(1500, target.getInt("linked_custom_video_progress"));
        assertTrue(target.getBoolean("linked_custom_return_ad_direct"));
        assertTrue(target.getBoolean("linked_custom_mute_state"));
    }

    @Test
    public void jsonWrappingRules() {
        assertSame(JSONObject.NULL, AdUtils.wrapJsonValue(null));
        // An object with no JSON form, such as a LinkedAdConfig, wraps to JSONObject.NULL just as
        // null does. A StringBuilder becomes its text.
        assertSame(JSONObject.NULL, AdUtils.wrapJsonValue(new LinkedAdConfig()));
        assertEquals("sb", AdUtils.wrapJsonValue(new StringBuilder("sb")));
        // Arrays are wrapped element by element, primitive arrays included, and null elements stay
        // null.
        assertEquals("[[1],null]", AdUtils.wrapJsonValue(new Object[] {new long[] {1}, null}).toString());
        assertNull(AdUtils.bundleToString(null));
        JSONObject untouched = new JSONObject();
        AdUtils.putLinkedAdConfig(untouched, null);
        assertEquals(0, untouched.length());
    }

    // Job 6

    @Test
    public void folderTreeIsMadeAndDeleted() throws Exception {
        File top = new File(folder.getRoot(), "a");
        File deepest = new File(top, "b/c");
        assertTrue(AdUtils.createDirectoryDeep(deepest));
        assertTrue(new File(deepest, "f.txt").createNewFile());
        assertTrue(new File(top, "g.txt").createNewFile());

        // Removes the files at every depth and then the folders, leaving the temporary root empty.
        AdUtils.deleteRecursively(top);
        assertFalse(top.exists());
        assertArrayEquals(new String[0], folder.getRoot().list());
    }

    @Test
    public void folderRulesForFilesInTheWayAndTheWhitelist() throws Exception {
        File blocker = folder.newFile("blocker");
        // A plain file in the way of the path is replaced by a directory, and the call still
        // succeeds.
        assertTrue(AdUtils.createDirectoryDeep(new File(blocker, "x/y")));
        assertTrue(blocker.isDirectory());

        File kept = folder.newFile("kept");
        File target = new File(kept, "x");
        // With the target's canonical path whitelisted, the walk stops there. The file in the way
        // is kept, and the call reports false.
        PathWhitelist.paths.add(AdUtils.getCanonicalPathOrNull(target));
        try {
            assertFalse(AdUtils.createDirectoryDeep(target));
            assertTrue(kept.isFile());
        } finally {
            // The whitelist is a static set, so it is cleared even when an assertion fails, to
            // keep other tests unaffected.
            PathWhitelist.paths.clear();
        }

        AdUtils.deleteRecursively(kept);
        // When called on a plain file rather than a directory, deleteRecursively leaves the file
        // in place.
        assertTrue(kept.isFile());
        assertFalse(AdUtils.deleteFileSafely(new File(folder.getRoot(), "missing")));
        assertNull(AdUtils.getCanonicalPathOrNull(null));
        // An IOException from close is swallowed. The test passes only if nothing is thrown.
        AdUtils.closeQuietly(new Closeable() {
            @Override
            public void close() throws IOException {
                throw new IOException("closed twice");
            }
        });
    }

    // Job 7

    @Test
    public void hidingAVisibleViewFadesItOut() {
        View view = new View(app);
        // Hiding sets the new visibility at once and attaches a fade that runs later, with the
        // given duration and start delay.
        assertTrue(AdUtils.setViewVisibilityAnimated(view, View.GONE, 300, 50));

        assertEquals(View.GONE, view.getVisibility());
        Animation animation = view.getAnimation();
        assertTrue(animation instanceof AlphaAnimation);
        assertEquals(300, animation.getDuration());
        assertEquals(50, animation.getStartOffset());
        // The alpha at the end is 0, so the fade goes out.
        assertEquals(0f, endAlpha(animation), 0);
    }

    @Test
    public void visibilityRules() {
        View view = new View(app);
        view.setVisibility(View.INVISIBLE);
        assertTrue(AdUtils.setViewVisibilityAnimated(view, View.VISIBLE, 200, 0));
        // Showing fades in to alpha 1, and it starts at once because 0 was passed as the delay.
        assertEquals(1f, endAlpha(view.getAnimation()), 0);
        assertEquals(0, view.getAnimation().getStartOffset());
        // Asking for the visibility the view already has changes nothing and returns false. A null
        // view also returns false.
        assertFalse(AdUtils.setViewVisibilityAnimated(view, View.VISIBLE, 200, 0));
        assertFalse(AdUtils.setViewVisibilityAnimated(null, View.GONE, 200, 0));

        assertTrue(AdUtils.setViewVisible(view, false));
        // false means GONE, not INVISIBLE. The second call returns false because nothing changes.
        assertEquals(View.GONE, view.getVisibility());
        assertFalse(AdUtils.setViewVisible(view, false));
        assertFalse(AdUtils.setViewVisible(null, true));
    }

    // Job 8

    @Test
    public void switchDigitsAreRead() {
        // Each of the first two texts turns its switch on, while text of all zeros leaves both
        // switches off.
        assertTrue(AdUtils.isSwitchOne("0010000000001"));
        assertTrue(AdUtils.isSwitchTwo("0020000000001"));
        assertFalse(AdUtils.isSwitchOne("0000000000000"));
        assertFalse(AdUtils.isSwitchTwo("0000000000000"));
    }

    @Test
    public void switchRulesForOtherValuesAndBadText() {
        // Another digit value, a three-character text, a non-digit, and null all read as off
        // rather than failing.
        assertFalse(AdUtils.isSwitchOne("0000000000002"));
        assertFalse(AdUtils.isSwitchOne("001"));
        assertFalse(AdUtils.isSwitchTwo("00-"));
        assertFalse(AdUtils.isSwitchTwo(null));
        // parseDigitAt gives the digit at a zero-based index, so index 2 of 120 is 0. A non-digit
        // at that index, or an index past the end, gives null.
        assertEquals(Integer.valueOf(0), AdUtils.parseDigitAt("120", 2));
        assertNull(AdUtils.parseDigitAt("12-", 2));
        assertNull(AdUtils.parseDigitAt("12", 2));
    }

    // Job 9

    @Test
    public void anotherAppsMainPageOpens() throws Exception {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        addOtherAppActivity(".Main", launcher);

        // The started intent names the package and carries FLAG_ACTIVITY_NEW_TASK. Android
        // requires that flag when an activity is started from an application context.
        assertTrue(AdUtils.openAppMainPage(app, OTHER_APP));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OTHER_APP, started.getPackage());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(AdUtils.openAppMainPage(app, "com.example.missing"));
    }

    @Test
    public void intentUrlsOpenOnlyWhereAnActivityHandlesThem() throws Exception {
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("demo");
        addOtherAppActivity(".Viewer", view);
        // The intent URL is percent-encoded. Parsing decodes it first, and the scheme comes out in
        // lower case as demo, as the next assertion shows.
        String url = "intent%3A%2F%2Fitem%2F7%23Intent%3Bscheme%3DDEMO%3Baction%3Dandroid.intent.action.VIEW%3Bend";

        Intent parsed = AdUtils.parseIntentUri(app, url);
        assertEquals("demo://item/7", parsed.getDataString());
        // The check passes when an activity in the named package handles the intent. A missing
        // package gives null.
        assertNotNull(AdUtils.parseAndCheckIntent(app, url, OTHER_APP));
        assertNull(AdUtils.parseAndCheckIntent(app, url, "com.example.missing"));
        assertTrue(AdUtils.openAppByIntentUrl(app, OTHER_APP, url));
        assertEquals(OTHER_APP, shadowOf(app).getNextStartedActivity().getPackage());

        assertFalse(AdUtils.openAppByIntentUrl(app, OTHER_APP, "intent://x#Intent;scheme=none;end"));
        // A malformed escape and empty text both give null rather than an exception.
        assertNull(AdUtils.parseIntentUri(app, "intent:%zz#Intent;end"));
        assertNull(AdUtils.parseIntentUri(app, ""));
    }

    // Job 10

    @Test
    public void installedPackageFactsAreRead() {
        PackageInfo info = new PackageInfo();
        info.packageName = OTHER_APP;
        info.versionCode = 42;
        shadowOf(app.getPackageManager()).installPackage(info);

        assertTrue(AdUtils.isPackageInstalled(app, OTHER_APP));
        // The version code comes straight from the installed package info. A missing package reads
        // as 0, and a null context gives null info.
        assertEquals(42, AdUtils.getAppVersionCode(app, OTHER_APP));
        assertEquals(OTHER_APP, AdUtils.getPackageInfo(app, OTHER_APP).packageName);
        assertFalse(AdUtils.isPackageInstalled(app, "com.example.missing"));
        assertEquals(0, AdUtils.getAppVersionCode(app, "com.example.missing"));
        assertNull(AdUtils.getPackageInfo(null, OTHER_APP));
    }

    @Test
    public void onlyTheFastAppCanPassTheSignatureCheck() {
        PackageInfo info = new PackageInfo();
        info.packageName = OTHER_APP;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Neither check can pass: the first package has no signatures set up, and the second is
        // not installed here.
        assertFalse(AdUtils.checkFastAppSignature(app, OTHER_APP));
        assertFalse(AdUtils.checkFastAppSignature(app, "com.huawei.fastapp"));
    }

    // Job 11

    @Test
    public void textAndNumberHelpers() {
        // Each byte is written as two lower-case hex digits of its unsigned value, so -1 gives ff
        // and 10 gives 0a.
        assertEquals("ff0a", AdUtils.toHexString(new byte[] {-1, 10}));
        assertEquals("ff0a", AdUtils.toHexStringBuffer(new byte[] {-1, 10}));
        // Uses form encoding: a space becomes + and & becomes %26, and decoding reverses both.
        assertEquals("a+b%26c", AdUtils.encodeUrl("a b&c"));
        assertEquals("a b&c", AdUtils.decodeUrl("a+b%26c"));
        assertEquals("a b&c", AdUtils.decodeString("a+b%26c"));
        assertTrue(AdUtils.isHttpUrl("https://example.com"));
        assertEquals(Integer.valueOf(42), AdUtils.toIntegerOrNull("42"));
        assertTrue(AdUtils.isBlank(" "));
        assertTrue(AdUtils.isCollectionEmpty(new ArrayList<String>()));
        assertEquals("not null", AdUtils.describeNullness(1));
        assertEquals(4, AdUtils.mapErrorCode(801));
    }

    @Test
    public void textRulesForBadAndMissingInput() {
        assertEquals("", AdUtils.toHexString(null));
        assertNull(AdUtils.decodeString("%zz"));
        try {
            AdUtils.decodeUrl("%zz");
            throw new AssertionError("a malformed escape was decoded");
        } catch (IllegalArgumentException expected) {
            // decodeUrl, unlike decodeString, leaves this to the caller.
        }
        // Blank text is returned unchanged rather than encoded, so a space stays a space.
        assertEquals(" ", AdUtils.encodeUrl(" "));
        assertFalse(AdUtils.isHttpUrl("ftp://example.com"));
        // 2147483648 is one more than Integer.MAX_VALUE, so it overflows and reads as null. Empty
        // text reads as null too.
        assertNull(AdUtils.toIntegerOrNull("2147483648"));
        assertNull(AdUtils.toIntegerOrNull(""));
        assertEquals("null", AdUtils.describeNullness(null));
        // Each known error code maps to its own small number. Any code outside the mapping, such
        // as 12345, gives 0.
        assertEquals(1, AdUtils.mapErrorCode(-4));
        assertEquals(2, AdUtils.mapErrorCode(-1));
        assertEquals(3, AdUtils.mapErrorCode(204));
        assertEquals(5, AdUtils.mapErrorCode(1001));
        assertEquals(8, AdUtils.mapErrorCode(706));
        assertEquals(0, AdUtils.mapErrorCode(12345));
    }

    // Job 12

    @Test
    public void reflectionHelpers() throws Exception {
        // Fields from the superclass come first, so Base's baseField comes before Child's own
        // fields.
        Field[] fields = AdUtils.getInheritedFields(Child.class);
        assertEquals("baseField", fields[0].getName());
        assertEquals(Arrays.asList(fields), Arrays.asList(AdUtils.getAllDeclaredFields(Child.class)));
        // NAME is private, so this helper reads past Java access checks.
        assertEquals("child", AdUtils.getStaticFieldValue(Child.class, "NAME"));
        assertEquals("hi ann", AdUtils.invokeMethod(new Child(), Child.class, "greet", new Class<?>[] {String.class}, new Object[] {"ann"}));
        Field table = Child.class.getDeclaredField("table");
        // In Map<String, List<String>>, index 0 is String, and index 1 is List, the raw class of
        // List<String>.
        assertEquals(String.class, AdUtils.getGenericClass(table, 0));
        assertEquals(List.class, AdUtils.getGenericClassSafe(table, 1));
        assertTrue(AdUtils.isClassPresent("java.lang.String"));
    }

    @Test
    public void reflectionRulesForWhatIsNotThere() throws Exception {
        // An instance field gives null, whether it is inherited or Child's own. A method that does
        // not exist also gives null.
        assertNull(AdUtils.getStaticFieldValue(Child.class, "baseField"));
        assertNull(AdUtils.getStaticFieldValue(Child.class, "table"));
        assertNull(AdUtils.invokeMethod(new Child(), Child.class, "missing", new Class<?>[0], new Object[0]));
        // Map has two type arguments, so index 2 is out of range and gives null. An int field has
        // no type arguments at all.
        assertNull(AdUtils.getGenericClass(Child.class.getDeclaredField("table"), 2));
        assertNull(AdUtils.getGenericClassSafe(Base.class.getDeclaredField("baseField"), 0));
        assertFalse(AdUtils.isClassPresent("app.ads.Missing"));
    }

    // Job 13

    @Test
    @Config(qualifiers = "440dpi")
    public void deviceAndContextFacts() {
        // At 440 dpi one dp is 2.75 px, so 10 dp is 27.5 px, which comes out as 28.
        assertEquals(28, AdUtils.dpToPx(app, 10));
        assertEquals("35", AdUtils.getSystemProperty("ro.build.version.sdk"));
        assertNotNull(AdUtils.getExternalCachePath(app));
        assertNotNull(AdUtils.getExternalFilesPath(app));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        View view = new View(new ContextWrapper(new ContextWrapper(activity)));
        // The view's context is an activity wrapped twice. The helper unwraps base contexts until
        // it reaches the activity, then gives its class name.
        assertEquals("android.app.Activity", AdUtils.getActivityNameFromView(view));
    }

    @Test
    public void contextRulesForNothingFound() {
        // A negative dp value and a null context both give 0.
        assertEquals(0, AdUtils.dpToPx(app, -1));
        assertEquals(0, AdUtils.dpToPx(null, 10));
        assertEquals("", AdUtils.getExternalCachePath(null));
        // The application is not an activity, so its name is empty text. A null context gives
        // null.
        assertEquals("", AdUtils.getActivityName(app));
        assertNull(AdUtils.getActivityName(null));
        assertNull(AdUtils.getActivityNameFromView("not a view"));
        assertEquals(0, AdUtils.getNavigationBarHeight(app));
    }

    // Job 14

    @Test
    public void dataSizeIsShownInMebibytes() {
        // 5242880 bytes is exactly 5 × 1048576, so the prompt carries 5.0, with one decimal.
        String prompt = AdUtils.formatDataSize(app, 5242880);
        assertEquals(app.getString(R.string.hiad_data_size_prompt, "5.0"), prompt);
        assertTrue(prompt.contains("5.0"));
        // 1000 bytes is about 0.001 MiB, yet the text still shows 0.1.
        assertTrue(AdUtils.formatDataSize(app, 1000).contains("0.1"));
        assertEquals("", AdUtils.formatDataSize(null, 1000));
    }
}
