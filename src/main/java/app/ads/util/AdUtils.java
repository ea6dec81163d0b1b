/*
 * Gathers static helpers for the ad code: event and statistics reporting, ad requests, launching
 * apps from intents, package and signature checks, file and directory handling, view visibility,
 * display measurements, URL and number parsing, reflection, and JSON wrapping. Every ad event
 * method builds an AdEventReport from the ad's data with buildEventReport, sets extra values and
 * passes the report's JSON to the shared EventDispatcher through sendEvent under a method name.
 * requestAd follows a similar path for ad requests, after filling the slot parameters from stored
 * preferences, the last location and a signature check. The class keeps no state of its own; the
 * EventDispatcher and PreferenceHolder instances are looked up from the context on each call. Many
 * helpers catch their own exceptions, log only the exception's class name and return null, false,
 * 0 or an empty string.
 */
package app.ads.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.huawei.hms.ads.RequestOptions;
import com.huawei.openalliance.ad.beans.inner.AdEventReport;
import com.huawei.openalliance.ad.beans.inner.ApiStatisticsReq;
import com.huawei.openalliance.ad.beans.inner.ApiStatisticsRsp;
import com.huawei.openalliance.ad.beans.metadata.Location;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.data.AdContentData;
import com.wastickerapps.stickers_animados.R;

import app.ads.sdk.core.AdRequestCallback;
import app.ads.sdk.core.AdSlotTask;
import app.ads.sdk.core.EventDispatcher;
import app.ads.sdk.core.JsonUtil;
import app.ads.sdk.core.LinkedAdConfig;
import app.ads.sdk.core.LocationUtil;
import app.ads.sdk.core.Logger;
import app.ads.sdk.core.PathWhitelist;
import app.ads.sdk.core.PreferenceHolder;
import app.ads.sdk.core.RemoteResponse;
import app.ads.sdk.core.ResponseCallback;
import app.ads.sdk.core.StatisticsCallback;
import app.ads.sdk.core.TaskExecutor;
import app.ads.sdk.core.json.JsonDeserializer;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods; the class is final and has no fields, so callers share nothing
 * through it.
 */
public final class AdUtils {
    /**
     * Passes the four arguments to the report's q, l, o and k setters in that order. It sends
     * under the same "rptClickEvent" name as reportClickEvent, which additionally sets r.
     */
    public static void reportClickEventSimple(Context context, AdContentData adContentData, int i, int i2, String str, String str2) {
        AdEventReport eventReport = buildEventReport(adContentData);
        eventReport.q(i);
        eventReport.l(i2);
        eventReport.o(str);
        eventReport.k(str2);
        sendEvent(context, "rptClickEvent", eventReport);
    }

    /**
     * The list goes to the report's i setter. The report is sent even when adContentData is null,
     * with only these fields filled.
     */
    public static void reportCloseEvent(Context context, AdContentData adContentData, int i, int i2, List<String> list) {
        AdEventReport eventReport = buildEventReport(adContentData);
        eventReport.q(i);
        eventReport.l(i2);
        eventReport.i(list);
        sendEvent(context, "rptCloseEvt", eventReport);
    }

    /**
     * Delegates to reportAdShowEvent with the flag set to true and no custom data, no second count
     * and no extra string.
     */
    public static void reportShowEventWithTime(Context context, AdContentData adContentData, long j, int i) {
        reportAdShowEvent(context, adContentData, null, true, j, i, null, null);
    }

    /**
     * A null num is passed through unchanged. Whether it ends up in the JSON depends on JsonUtil.
     */
    public static void reportAppOpenEvent(Context context, AdContentData adContentData, Integer num) {
        AdEventReport eventReport = buildEventReport(adContentData);
        eventReport.r(num);
        sendEvent(context, "rptAppOpenEvt", eventReport);
    }

    /**
     * Same path as reportShowEventWithTime but with the flag false, and the caller supplies both
     * counts and the extra string.
     */
    public static void reportShowEventSimple(Context context, AdContentData adContentData, Long l, Integer num, Integer num2, String str) {
        reportAdShowEvent(context, adContentData, null, false, l, num, num2, str);
    }

    /**
     * Each argument is forwarded to its own setter on the report. None of them is checked for null
     * here.
     */
    public static void reportVideoStateEvent(Context context, AdContentData adContentData, String str, Long l, Long l2, Integer num, Integer num2) {
        AdEventReport eventReport = buildEventReport(adContentData);
        eventReport.t(str);
        eventReport.s(l);
        eventReport.n(l2);
        eventReport.m(num);
        eventReport.v(num2);
        sendEvent(context, "rptVideoStateEvent", eventReport);
    }

    /**
     * Shares the t setter with reportVideoStateEvent, so both methods carry a string under the
     * same report field.
     */
    public static void reportIntentOpenEvent(Context context, AdContentData adContentData, String str, Integer num, Integer num2) {
        AdEventReport eventReport = buildEventReport(adContentData);
        eventReport.t(str);
        eventReport.a(num);
        eventReport.c(num2);
        sendEvent(context, "rptIntentOpenEvt", eventReport);
    }

    /**
     * Sends elapsed time for an API call, and only when startTime is nonzero and lies before the
     * current clock. For example, a start 250 ms ago gives a duration of 250. A zero or future
     * start, or a null context, sends nothing.
     */
    public static void reportApiStatistics(Context context, String str, String str2, long startTime, int i, int i2) {
        if (context != null) {
            long currentTimeMillis = System.currentTimeMillis();
            if (startTime != 0 && startTime < currentTimeMillis) {
                ApiStatisticsReq apiStatisticsReq = new ApiStatisticsReq();
                apiStatisticsReq.e(str);
                apiStatisticsReq.b(str2);
                apiStatisticsReq.d(currentTimeMillis - startTime);
                apiStatisticsReq.a(i);
                apiStatisticsReq.c(i2);
                // Unlike sendEvent, this dispatch supplies a callback and ApiStatisticsRsp as the
                // reply type, so the reply is parsed and handed to StatisticsCallback.
                EventDispatcher.getInstance(context).dispatch("apistatistics", JsonUtil.toJson(apiStatisticsReq), new StatisticsCallback(), ApiStatisticsRsp.class);
            }
        }
    }

    public static void reportAdShowEvent(Context context, AdContentData adContentData, String customData, boolean z, Long l, Integer num, Integer num2, String str2) {
        // This is the only ad event method that drops a null ad. The others still send a report
        // whose base fields are left empty.
        if (adContentData == null) {
            Logger.error("EvtProcessor", "on ad show, ad data is null");
            return;
        }
        AdEventReport eventReport = buildEventReport(adContentData);
        eventReport.j(z);
        eventReport.g(l);
        eventReport.f(num);
        eventReport.r(num2);
        eventReport.d(customData);
        eventReport.k(str2);
        sendEvent(context, "reportShowEvent", eventReport);
    }

    /**
     * A missing customData or userId is only logged, and the report is still sent without that
     * field.
     */
    public static void reportAdRewardedEvent(Context context, AdContentData adContentData, String customData, String userId, String str3) {
        AdEventReport eventReport = buildEventReport(adContentData);
        if (customData != null) {
            eventReport.d(customData);
        } else {
            Logger.error("event", "on ad rewarded, customData is null");
        }
        if (userId != null) {
            eventReport.p(userId);
        } else {
            Logger.error("event", "on ad rewarded, userId is null");
        }
        eventReport.k(str3);
        sendEvent(context, "adOnRewarded", eventReport);
    }

    /**
     * Copies four values from the ad into a fresh report. A null ad yields a report with none of
     * them set, which the callers send as is.
     */
    public static AdEventReport buildEventReport(AdContentData adContentData) {
        AdEventReport adEventReport = new AdEventReport();
        if (adContentData != null) {
            adEventReport.e(adContentData.o());
            adEventReport.h(adContentData.F());
            adEventReport.w(adContentData.m());
            adEventReport.b(adContentData.l());
        }
        return adEventReport;
    }

    /**
     * Sends without a callback or reply type, so the caller never learns the outcome.
     */
    public static void sendEvent(Context context, String method, AdEventReport adEventReport) {
        EventDispatcher.getInstance(context).dispatch(method, JsonUtil.toJson(adEventReport), null, null);
    }

    /**
     * Only acts on directories: a plain file passed in directly is left alone. Children are
     * removed depth first, and then the directory itself, through the rename-then-delete path of
     * deleteFileSafely.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error or when permission is denied. In that case
            // the directory itself is still attempted, and that attempt fails if anything is left
            // inside.
            if (children != null && children.length > 0) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    } else {
                        deleteFileSafely(child);
                    }
                }
            }
            deleteFileSafely(file);
        }
    }

    /**
     * Returns false when the view is null or already in that state, so the return tells whether
     * anything changed.
     */
    public static boolean setViewVisible(View view, boolean visible) {
        // Hiding uses GONE, so the view also gives up its layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (view == null || view.getVisibility() == visibility) {
            return false;
        }
        view.setVisibility(visibility);
        return true;
    }

    /**
     * Only a VISIBLE target fades 0 to 1, and INVISIBLE or GONE fades 1 to 0. A running animation
     * is cancelled first so two fades do not overlap. duration is in ms, and startDelay is used only
     * when positive.
     */
    public static boolean setViewVisibilityAnimated(View view, int visibility, int duration, int startDelay) {
        // When the visibility is already the requested one, the method returns false and leaves
        // any running animation untouched.
        if (view == null || view.getVisibility() == visibility) {
            return false;
        }
        view.setVisibility(visibility);
        boolean visible = visibility == View.VISIBLE;
        float fromAlpha = visible ? 0.0f : 1.0f;
        float toAlpha = visible ? 1.0f : 0.0f;
        // The old animation is taken before the new one starts, because startAnimation replaces it
        // and cancel must run on the previous instance.
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        if (startDelay > 0) {
            alphaAnimation.setStartOffset(startDelay);
        }
        view.startAnimation(alphaAnimation);
        return true;
    }

    /**
     * When mkdirs fails, the method walks up at most ten ancestors looking for what blocks it,
     * then retries mkdirs once. For example, for /d/x/y/z where /d/x is a regular file: z and y do
     * not exist, x exists and is a file, so x is deleted and the retry can create x/y/z.
     */
    public static boolean createDirectoryDeep(File file) {
        int steps = 0;
        if (!file.mkdirs()) {
            File current = file;
            while (steps < 10 && current != null) {
                String canonicalPath = getCanonicalPathOrNull(current);
                // The walk stops at any ancestor whose canonical path is in PathWhitelist, so
                // nothing at or above such a path is touched.
                if (!PathWhitelist.paths.isEmpty() && !TextUtils.isEmpty(canonicalPath) && PathWhitelist.paths.contains(canonicalPath)) {
                    break;
                }
                steps++;
                // The first existing ancestor ends the walk. It is deleted only when it is a file,
                // because an existing directory cannot be what blocks mkdirs.
                if (current.exists()) {
                    Logger.debug("FileUtil", "current file exists");
                    if (current.isFile()) {
                        deleteFileSafely(current);
                    }
                    break;
                } else {
                    File parent = current.getParentFile();
                    // When a parent resolves to the same canonical path as its child, climbing
                    // further would repeat the same directory, so the walk stops.
                    if (parent != null && TextUtils.equals(getCanonicalPathOrNull(parent), getCanonicalPathOrNull(current))) {
                        Logger.error("FileUtil", "parent file is the same as current");
                        break;
                    }
                    current = parent;
                }
            }
            return file.mkdirs();
        }
        return true;
    }

    /**
     * Canonical resolution follows symbolic links and removes "." and ".." segments. An I/O
     * failure gives null rather than an exception.
     */
    public static String getCanonicalPathOrNull(File file) {
        if (file == null) {
            return null;
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            Logger.info("FileUtil", "get path error");
            return null;
        }
    }

    /**
     * Moves the file to its canonical path followed by the millisecond clock digits, and deletes
     * that new name only if the rename succeeds. A failed rename returns false and leaves the file
     * where it was.
     */
    public static boolean deleteFileSafely(File file) {
        try {
            File renamed = new File(file.getCanonicalPath() + System.currentTimeMillis());
            if (file.renameTo(renamed)) {
                return renamed.delete();
            }
        } catch (IOException unused) {
            Logger.error("FileUtil", "deleteSingleFile IOException");
        }
        return false;
    }

    /**
     * True when the character at index 2 is a nonzero digit. For example, "005" gives false and
     * "095" gives true, while a short or non-digit string counts as 0 and gives false.
     */
    public static boolean isSwitchTwo(String switches) {
        Integer digit = 0;
        Integer parsed = parseDigitAt(switches, 2);
        if (parsed != null) {
            digit = parsed;
        }
        return digit.intValue() != 0;
    }

    /**
     * Reads index 12 and accepts only the digit 1. A value of 2 there, or a string of 12
     * characters or fewer, gives false.
     */
    public static boolean isSwitchOne(String switches) {
        Integer digit = 0;
        Integer parsed = parseDigitAt(switches, 12);
        if (parsed != null) {
            digit = parsed;
        }
        return digit.intValue() == 1;
    }

    /**
     * Reads the single character at the given index as a digit, for example ("120", 2) gives 0. The
     * result is null for null, empty or too short input, and for a non-digit character such as "-".
     */
    public static Integer parseDigitAt(String switches, int index) {
        if (!TextUtils.isEmpty(switches) && switches.length() > index) {
            try {
                return Integer.parseInt(switches.substring(index, index + 1));
            } catch (RuntimeException e) {
                Logger.error("SwUt", "getSwh " + e.getClass().getSimpleName());
                return null;
            } catch (Exception e2) {
                Logger.error("SwUt", "getSwh " + e2.getClass().getSimpleName());
                return null;
            }
        }
        return null;
    }

    /**
     * Opens the package's launcher activity. Exceptions from startActivity are not caught here,
     * unlike in openAppByIntentUrl.
     */
    public static boolean openAppMainPage(Context context, String packageName) {
        Logger.warn("ApkUtil", "open app main page");
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry.
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            // The platform requires a new task when starting an activity from a non-Activity
            // context.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Pins the intent to that package, so no other app can receive it.
        launchIntent.setPackage(packageName);
        context.startActivity(launchIntent);
        return true;
    }

    /**
     * The intent is resolved without a package filter, and the package is set only afterwards. A
     * URL that resolves only to other apps therefore passes the check and may then find no
     * activity, which is caught as ActivityNotFoundException and gives false.
     */
    public static boolean openAppByIntentUrl(Context context, String packageName, String intentUrl) {
        Logger.warn("ApkUtil", "openApp intent");
        try {
            if (context.getPackageManager() == null) {
                return false;
            }
            Intent intent = parseIntentUri(context, intentUrl);
            if (intent == null) {
                return false;
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException unused) {
            Logger.error("ApkUtil", "activity not exist");
            return false;
        } catch (Exception unused) {
            Logger.error("ApkUtil", "handle intent url fail");
            return false;
        }
    }

    /**
     * Returns the parsed intent only when at least one activity can handle it. Otherwise, or on
     * empty input or a parse error, it returns null.
     */
    public static Intent parseIntentUri(Context context, String intentUrl) {
        try {
            if (TextUtils.isEmpty(intentUrl)) {
                return null;
            }
            PackageManager packageManager = context.getPackageManager();
            Intent intent = null;
            if (packageManager != null) {
                // "intent:" URIs are accepted. The string is percent-decoded before parsing, so
                // callers pass it still encoded.
                Intent parsedIntent = Intent.parseUri(Uri.decode(intentUrl), Intent.URI_INTENT_SCHEME);
                if (parsedIntent.getData() != null) {
                    // Normalizing lowercases the URI scheme and the MIME type, so intent filters
                    // declared in lowercase still match.
                    parsedIntent = parsedIntent.setDataAndTypeAndNormalize(parsedIntent.getData(), parsedIntent.getType());
                }
                List<ResolveInfo> activities = packageManager.queryIntentActivities(parsedIntent, 0);
                if (!activities.isEmpty()) {
                    intent = parsedIntent;
                }
            }
            return intent;
        } catch (URISyntaxException unused) {
            Logger.error("ApkUtil", "parseAndCheckIntent, parse uri fail");
            return null;
        } catch (Exception unused) {
            Logger.error("ApkUtil", "handle intent url fail");
            return null;
        }
    }

    /**
     * Differs from parseIntentUri by setting the package before the activity query. Only
     * activities inside that package can then make the result non-null, and an empty name leaves
     * the query open.
     */
    public static Intent parseAndCheckIntent(Context context, String intentUrl, String packageName) {
        try {
            if (TextUtils.isEmpty(intentUrl)) {
                return null;
            }
            Intent intent = null;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                Intent parsedIntent = Intent.parseUri(Uri.decode(intentUrl), Intent.URI_INTENT_SCHEME);
                if (!TextUtils.isEmpty(packageName)) {
                    parsedIntent.setPackage(packageName);
                }
                if (parsedIntent.getData() != null) {
                    parsedIntent = parsedIntent.setDataAndTypeAndNormalize(parsedIntent.getData(), parsedIntent.getType());
                }
                List<ResolveInfo> activities = packageManager.queryIntentActivities(parsedIntent, 0);
                if (!activities.isEmpty()) {
                    intent = parsedIntent;
                }
            }
            return intent;
        } catch (URISyntaxException unused) {
            Logger.error("ApkUtil", "parseAndCheckIntent, parse uri fail");
            return null;
        } catch (Exception unused) {
            Logger.error("ApkUtil", "handle intent url fail");
            return null;
        }
    }

    /**
     * Relies on getPackageInfo returning null for empty names, a null context or a package that is
     * not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo(context, packageName);
        return packageInfo != null;
    }

    /**
     * Returns 0 when the package is missing or the lookup throws, so 0 is returned both for a
     * missing package and for a failed lookup.
     */
    public static int getAppVersionCode(Context context, String packageName) {
        try {
            PackageInfo packageInfo = getPackageInfo(context, packageName);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
            return 0;
        } catch (Exception unused) {
            Logger.error("ApkUtil", "getAppVersionCode fail");
            return 0;
        }
    }

    /**
     * Produces the words "null" or "not null" for use in log lines.
     */
    public static String describeNullness(Object obj) {
        return obj == null ? "null" : "not null";
    }

    // Compares the SHA-256 fingerprint of the package's signing certificate with the expected fast app one.
    public static boolean checkFastAppSignature(Context context, String packageName) {
        // Any package other than these two names, compared case-insensitively, is rejected before
        // the package manager is queried.
        if (!"com.huawei.fastapp".equalsIgnoreCase(packageName) && !"com.huawei.fastapp.dev".equalsIgnoreCase(packageName)) {
            return false;
        }
        byte[] encoded = null;
        boolean certificateRead = false;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            Signature[] signatures;
            // Only the first signature is checked.
            if (packageManager != null
                    && (packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)) != null
                    && (signatures = packageInfo.signatures).length > 0) {
                // The raw signature bytes are parsed as an X.509 certificate, and its DER encoding
                // is what gets hashed.
                byteArrayInputStream = new ByteArrayInputStream(signatures[0].toByteArray());
                encoded = CertificateFactory.getInstance("X.509").generateCertificate(byteArrayInputStream).getEncoded();
                certificateRead = true;
            }
        } catch (RuntimeException e) {
            Logger.info("ApkUtil", "getPackageSignatureBytes RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e2) {
            Logger.info("ApkUtil", "getPackageSignatureBytes Exception:" + e2.getClass().getSimpleName());
        } finally {
            closeQuietly(byteArrayInputStream);
        }
        // Any failure above leaves encoded empty, which keeps fingerprint null.
        if (!certificateRead) {
            Logger.warn("ApkUtil", "Failed to get application signature certificate fingerprint.");
            encoded = new byte[0];
        }
        String fingerprint = null;
        if (encoded != null && encoded.length != 0) {
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("SHA-256").digest(encoded);
            } catch (NoSuchAlgorithmException unused) {
                Logger.info("Sha256Util", "sha256 NoSuchAlgorithmException");
                digest = new byte[0];
            }
            fingerprint = toHexString(digest);
        }
        String expectedFingerprint = "b92825c2bd5d6d6d1e7f39eecd17843b7d9016f611136b75441bc6f4d3f00f05";
        // equalsIgnoreCase returns false for a null argument, so a failed read or a missing hash
        // can never match.
        return expectedFingerprint.equalsIgnoreCase(fingerprint);
    }

    /**
     * Null for an empty name, a null context or a package that is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        if (Logger.isDebug()) {
            Logger.debug("ApkUtil", "getPackageInfo, packageName:" + packageName);
        }
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageInfo packageInfo = null;
        if (context == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // GET_META_DATA makes the returned info carry each application's metaData bundle.
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            }
            return packageInfo;
        } catch (PackageManager.NameNotFoundException unused) {
            Logger.error("ApkUtil", "getPackageInfo NameNotFoundException");
            return packageInfo;
        } catch (Exception unused) {
            Logger.error("ApkUtil", "getPackageInfo Exception");
            return packageInfo;
        }
    }

    /**
     * Masking with 255 drops sign extension, and single digits are padded. For example, byte -1
     * becomes 255 and then "ff", while byte 10 becomes "a" and then "0a". Null or empty input
     * gives "".
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Catches Throwable, so even an Error from close is swallowed and only its class name is
     * logged.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                Logger.error("StmUt", "close " + th.getClass().getSimpleName());
            }
        }
    }

    /**
     * Class.forName also initializes the class when it is found, so static initializers run as a
     * side effect.
     */
    public static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }

    /**
     * Calls the static get(String) method of a system properties class by reflection. The receiver
     * passed to invoke is ignored for a static method, and any failure gives null.
     */
    public static String getSystemProperty(String key) {
        try {
            Class<?> cls = null;
            // From Android 8.1 the extended properties class is tried first, falling back to the platform one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                try {
                    cls = Class.forName("com.huawei.android.os.SystemPropertiesEx");
                } catch (ClassNotFoundException unused) {
                }
            }
            if (cls == null) {
                cls = Class.forName("android.os.SystemProperties");
            }
            // The method's own result is returned unchanged, including its default for keys that
            // are not set.
            return (String) cls.getMethod("get", String.class).invoke(cls, key);
        } catch (RuntimeException e) {
            Log.w("SystemUtil", "getSystemProperties RuntimeException:" + e.getClass().getSimpleName());
            return null;
        } catch (Throwable th) {
            Log.w("SystemUtil", "getSystemProperties Exception:" + th.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * A null context gives "", while a storage directory that is not available, or an exception,
     * gives null. Callers must handle both.
     */
    public static String getExternalCachePath(Context context) {
        if (context == null) {
            return "";
        }
        try {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                return externalCacheDir.getAbsolutePath();
            }
        } catch (Exception unused) {
            Logger.error("StoUtils", "getExternalFilesDir exception, use memory card folder.");
        }
        return null;
    }

    /**
     * Passing null as the type asks for the root of the app's external files directory rather than
     * a typed subfolder.
     */
    public static String getExternalFilesPath(Context context) {
        if (context == null) {
            return "";
        }
        try {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                return externalFilesDir.getAbsolutePath();
            }
        } catch (Exception unused) {
            Logger.error("StoUtils", "getExternalFilesDir exception, use memory card folder.");
        }
        return null;
    }

    /**
     * Adds 0.5 before truncating, so the result is rounded. For example, 10 dp at density 2.75
     * gives 27.5 + 0.5 and then 28. Zero or negative dp gives 0.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        if (dp <= 0.0f) {
            return 0;
        }
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Returns the navigation bar height in pixels only when the bar is configured to show and
     * actually takes screen space. Otherwise it returns 0.
     */
    public static int getNavigationBarHeight(Context context) {
        boolean showNavigationBar;
        boolean barTakesSpace = false;
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int barHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (barHeightId > 0) {
            // The framework's config_showNavigationBar flag is the default, and it is treated as
            // false when the resource is missing.
            int showBarId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (showBarId > 0) {
                showNavigationBar = resources.getBoolean(showBarId);
            } else {
                showNavigationBar = false;
            }
            String mainKeys = null;
            try {
                Class<?> cls = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    try {
                        cls = Class.forName("com.huawei.android.os.SystemPropertiesEx");
                    } catch (ClassNotFoundException unused) {
                    }
                }
                if (cls == null) {
                    cls = Class.forName("android.os.SystemProperties");
                }
                // Same reflective property lookup as getSystemProperty, but failures are logged
                // through Logger and leave mainKeys null.
                mainKeys = (String) cls.getMethod("get", String.class).invoke(cls, "qemu.hw.mainkeys");
            } catch (RuntimeException e) {
                Logger.error("SysUtil", "getSystemProperties RuntimeException:" + e.getClass().getSimpleName());
            } catch (Throwable th) {
                Logger.error("SysUtil", "getSystemProperties Exception:" + th.getClass().getSimpleName());
            }
            // The qemu.hw.mainkeys property overrides the framework flag: "1" turns the bar off
            // and "0" forces it on. Any other value, or null, keeps the flag.
            if ("1".equals(mainKeys)) {
                showNavigationBar = false;
            } else if ("0".equals(mainKeys)) {
                showNavigationBar = true;
            }
            if (showNavigationBar) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    DisplayMetrics realMetrics = new DisplayMetrics();
                    defaultDisplay.getRealMetrics(realMetrics);
                    int realHeight = realMetrics.heightPixels;
                    int realWidth = realMetrics.widthPixels;
                    DisplayMetrics appMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(appMetrics);
                    // The bar counts as taking space when the full display is larger than the app
                    // area in either direction. For example, a real height of 2400 against an app
                    // height of 2280 leaves 120 pixels, so the dimension is returned.
                    if (realWidth - appMetrics.widthPixels > 0 || realHeight - appMetrics.heightPixels > 0) {
                        barTakesSpace = true;
                    }
                }
                if (barTakesSpace) {
                    return resources.getDimensionPixelSize(barHeightId);
                }
            }
        }
        return 0;
    }

    /**
     * Converts bytes to mebibytes with a floor of 0.1 and one decimal in the default locale. For
     * example, 5,242,880 bytes gives "5.0" and 10,000 bytes gives "0.1". The number fills the
     * hiad_data_size_prompt string resource.
     */
    public static String formatDataSize(Context context, long bytes) {
        if (context == null) {
            return "";
        }
        float megabytes = bytes / 1048576.0f;
        if (megabytes < 0.1f) {
            megabytes = 0.1f;
        }
        return context.getString(R.string.hiad_data_size_prompt, String.format(Locale.getDefault(), "%.1f", megabytes));
    }

    /**
     * A blank input is returned unchanged, and "+" decodes to a space. An invalid escape such as
     * "%zz" throws IllegalArgumentException to the caller, whereas decodeString returns null for
     * it.
     */
    public static String decodeUrl(String str) {
        if (str == null || str.trim().length() == 0) {
            return str;
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            Log.e("StringUtils", "unsupport encoding");
            return "";
        }
    }

    /**
     * Uses form encoding, so "a b&c" becomes "a+b%26c". Blank or null input is returned unchanged.
     */
    public static String encodeUrl(String str) {
        if (isBlank(str)) {
            return str;
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            Logger.info("StrUtil", "unsupport encoding");
            return null;
        }
    }

    public static boolean isHttpUrl(String str) {
        return str != null && (str.startsWith("http://") || str.startsWith("https://"));
    }

    /**
     * parseInt neither trims nor accepts overflow. For example, " 12" and "3000000000" both give
     * null, while "-7" gives -7.
     */
    public static Integer toIntegerOrNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            Logger.info("StrUtil", "toInteger NumberFormatException:" + e.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Collects declared fields of every class in the chain, superclass fields first, including
     * private and static ones but none from interfaces. For example, with A{x} and B extends A{y},
     * the result is [x, y].
     */
    public static Field[] getInheritedFields(Class<?> cls) {
        Field[] superFields;
        if (cls.getSuperclass() != null) {
            superFields = getInheritedFields(cls.getSuperclass());
        } else {
            superFields = null;
        }
        Field[] declaredFields = cls.getDeclaredFields();
        if (superFields == null || superFields.length <= 0) {
            return declaredFields;
        }
        Field[] allFields = new Field[(declaredFields.length + superFields.length)];
        System.arraycopy(superFields, 0, allFields, 0, superFields.length);
        System.arraycopy(declaredFields, 0, allFields, superFields.length, declaredFields.length);
        return allFields;
    }

    /**
     * Gives the same result as getInheritedFields: the fields of the superclass chain come first,
     * followed by those declared on cls itself.
     */
    public static Field[] getAllDeclaredFields(Class<?> cls) {
        Field[] superFields;
        if (cls.getSuperclass() != null) {
            superFields = getAllDeclaredFields(cls.getSuperclass());
        } else {
            superFields = null;
        }
        Field[] declaredFields = cls.getDeclaredFields();
        if (superFields == null || superFields.length <= 0) {
            return declaredFields;
        }
        Field[] allFields = new Field[(declaredFields.length + superFields.length)];
        System.arraycopy(superFields, 0, allFields, 0, superFields.length);
        System.arraycopy(declaredFields, 0, allFields, superFields.length, declaredFields.length);
        return allFields;
    }

    /**
     * Looks only at fields declared directly on cls, not inherited ones, and reads them with a
     * null receiver. An instance field therefore fails, and that failure is caught as a generic
     * Exception and gives null.
     */
    public static Object getStaticFieldValue(Class<?> cls, String fieldName) {
        Field field;
        if (TextUtils.isEmpty(fieldName)) {
            return null;
        }
        try {
            field = cls.getDeclaredField(fieldName);
        } catch (NoSuchFieldException unused) {
            Logger.error("ReflectAPI", "getDeclaredField NoSuchFieldException");
            field = null;
        } catch (SecurityException unused) {
            Logger.error("ReflectAPI", "getDeclaredField SecurityException");
            field = null;
        }
        if (field == null) {
            return null;
        }
        // Makes private fields readable before the value is read.
        field.setAccessible(true);
        try {
            return field.get(null);
        } catch (IllegalAccessException unused) {
            Logger.error("ReflectAPI", "getFieldValue IllegalAccessException");
            return null;
        } catch (Exception e) {
            Logger.error("ReflectAPI", "getFieldValue " + e.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * getMethod finds public methods only, including inherited ones. Pass a null target for a
     * static method. Any failure, including an exception thrown by the invoked method, gives null,
     * so a null result is ambiguous.
     */
    public static Object invokeMethod(Object target, Class<?> cls, String methodName, Class<?>[] parameterTypes, Object[] args) {
        if (cls == null || TextUtils.isEmpty(methodName)) {
            return null;
        }
        try {
            Method method = cls.getMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (NoSuchMethodException e) {
            Logger.error("ReflectAPI", "invokeMethod " + e.getClass().getSimpleName());
            return null;
        } catch (Throwable th) {
            Logger.error("ReflectAPI", "invokeMethod " + th.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Returns the raw class of the type argument at the given index. For a nested generic such as
     * Map<String, X> the text before "<" is used as the class name. Wildcards, a non-generic field
     * or an index out of range give null.
     */
    public static Class getGenericClassSafe(Field field, int index) {
        Type genericType = field.getGenericType();
        if (!(genericType instanceof ParameterizedType)) {
            return null;
        }
        Type[] actualTypeArguments = ((ParameterizedType) genericType).getActualTypeArguments();
        if (actualTypeArguments != null && actualTypeArguments.length > index) {
            try {
                if (actualTypeArguments[index] instanceof Class) {
                    return (Class) actualTypeArguments[index];
                }
                String typeName = actualTypeArguments[index].toString();
                int start = typeName.indexOf("class ");
                if (start < 0) {
                    start = 0;
                }
                int end = typeName.indexOf("<");
                if (end < 0) {
                    end = typeName.length();
                }
                return Class.forName(typeName.substring(start, end));
            } catch (ClassNotFoundException unused) {
                Log.w("ReflectAPI", "getType ClassNotFoundException");
            } catch (Exception unused) {
                Log.w("ReflectAPI", "getType Exception");
            }
        }
        return null;
    }

    /**
     * Same resolution as getGenericClassSafe, but it logs through Logger. For example, with a
     * field of type Map<String, List<Integer>>, index 0 gives String.class directly, while index 1
     * gives the text "java.util.List<java.lang.Integer>", which is cut at "<" and loaded as List.
     */
    public static Class getGenericClass(Field field, int index) {
        Type genericType = field.getGenericType();
        if (!(genericType instanceof ParameterizedType)) {
            return null;
        }
        Type[] actualTypeArguments = ((ParameterizedType) genericType).getActualTypeArguments();
        if (actualTypeArguments != null && actualTypeArguments.length > index) {
            try {
                if (actualTypeArguments[index] instanceof Class) {
                    return (Class) actualTypeArguments[index];
                }
                String typeName = actualTypeArguments[index].toString();
                int start = typeName.indexOf("class ");
                if (start < 0) {
                    start = 0;
                }
                int end = typeName.indexOf("<");
                if (end < 0) {
                    end = typeName.length();
                }
                return Class.forName(typeName.substring(start, end));
            } catch (ClassNotFoundException e) {
                Logger.error("ReflectAPI", "getType " + e.getClass().getSimpleName());
            } catch (Exception e2) {
                Logger.error("ReflectAPI", "getType " + e2.getClass().getSimpleName());
            }
        }
        return null;
    }

    /**
     * Null-guards the bundle before serializing, because bundleToJson itself dereferences its
     * argument.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return bundleToJson(bundle).toString();
    }

    /**
     * Each value passes through wrapJsonValue, so nested bundles become nested objects. A key that
     * fails is logged and skipped while the rest are still added.
     */
    public static JSONObject bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            bundle.get(key);
            try {
                json.put(key, wrapJsonValue(bundle.get(key)));
            } catch (JSONException e) {
                Logger.error("StrUtil", "converBundleToJson JSONException:" + e.getClass().getSimpleName());
            }
        }
        return json;
    }

    /**
     * Writes five linked-ad values under fixed keys. A null config writes nothing, and a
     * JSONException on one key skips the keys after it.
     */
    public static void putLinkedAdConfig(JSONObject json, LinkedAdConfig linkedAdConfig) {
        if (linkedAdConfig != null) {
            Logger.debug("ActivityStarter", "parseLinkedAdConfigViaAid");
            try {
                json.put("linked_custom_linked_video_mode", linkedAdConfig.videoMode);
                json.put("linked_custom_show_id", linkedAdConfig.showId);
                json.put("linked_custom_video_progress", linkedAdConfig.videoProgress);
                json.put("linked_custom_return_ad_direct", linkedAdConfig.returnAdDirect);
                json.put("linked_custom_mute_state", linkedAdConfig.muteState);
            } catch (JSONException e) {
                Logger.error("ActivityStarter", "startAdActivityViaAidl, e:" + e.getClass().getSimpleName());
            }
        }
    }

    /**
     * Accepts any object, but only a View yields a name, taken from the activity behind its
     * context.
     */
    public static String getActivityNameFromView(Object obj) {
        if (obj == null) {
            Logger.info("ActivityUtils", "ana_tag getActivityName obj is null, return");
            return null;
        } else if (!(obj instanceof View)) {
            Logger.info("ActivityUtils", "ana_tag  getActivityName activityname is not view");
            return null;
        } else {
            return getActivityName(((View) obj).getContext());
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. A null context gives null, and a
     * chain without an Activity gives "".
     */
    public static String getActivityName(Context context) {
        Activity activity = null;
        if (context == null) {
            Logger.info("ActivityUtils", "ana_tag getActivityName context is null, return");
            return null;
        }
        int unwrapCount = 0;
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                break;
            } else if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
                // At most six getBaseContext steps are taken. A context reached on the sixth step
                // is not examined before the loop stops.
                unwrapCount++;
                if (unwrapCount > 5) {
                    Logger.info("ActivityUtils", "ana_tag getActivityName loop too much times, return");
                    break;
                }
            }
        }
        if (activity != null) {
            Logger.debug("ActivityUtils", "ana_tag  getActivityName activityname = " + activity.getLocalClassName());
            // getLocalClassName drops the app's package prefix. For example,
            // com.app.ui.MainActivity in package com.app gives "ui.MainActivity".
            return activity.getLocalClassName();
        }
        Logger.info("ActivityUtils", "ana_tag  getActivityName activityname is null");
        return "";
    }

    /**
     * Fills the slot parameters, wraps them with the content into one JSON request and dispatches
     * it. The caller's callback is wrapped in AdRequestCallback. The AdSlotTask is queued
     * afterwards in every case, even when building the request fails.
     */
    public static <T> void requestAd(Context context, String method, AdSlotParam adSlotParam, String content, ResponseCallback<T> responseCallback, Class<T> cls) {
        Context applicationContext = context.getApplicationContext();
        JSONObject request = new JSONObject();
        AdRequestCallback adRequestCallback = new AdRequestCallback(applicationContext, responseCallback);
        try {
            PreferenceHolder preferenceHolder = PreferenceHolder.getInstance(applicationContext);
            String countryCode;
            // Both preference reads hold the holder's lock, so they do not interleave with other
            // code that synchronizes on the same lock.
            synchronized (preferenceHolder.lock) {
                countryCode = preferenceHolder.prefs.getString("country_code", null);
            }
            adSlotParam.g(countryCode);
            boolean sharePd;
            synchronized (preferenceHolder.lock) {
                sharePd = preferenceHolder.prefs.getBoolean("enable_share_pd", true);
            }
            adSlotParam.m(sharePd);
            RequestOptions requestOptions = adSlotParam.a();
            // Location is attached only when the request options allow it. Missing options count
            // as allowed.
            boolean allowLocation = requestOptions != null ? requestOptions.c() : true;
            Location location = LocationUtil.getLastLocation(context);
            if (location != null) {
                if (allowLocation) {
                    adSlotParam.f(location);
                }
            }
            String packageName = context.getPackageName();
            // The package checked is the calling app's own. Unless it passes
            // checkFastAppSignature, the value set through d is cleared before the parameters are
            // serialized.
            if (!checkFastAppSignature(context, packageName)) {
                adSlotParam.d(null);
            }
            request.put("adSlotParam", JsonUtil.toJson(adSlotParam));
            request.put("content", content);
            EventDispatcher.getInstance(applicationContext).dispatch(method, request.toString(), adRequestCallback, cls);
        } catch (JSONException unused) {
            Logger.error("AdRequester", "requestAd JSONException");
            // A failure to build the JSON is reported through the same callback as a response with
            // code -1, so the caller still receives an answer.
            RemoteResponse remoteResponse = new RemoteResponse();
            remoteResponse.code = -1;
            remoteResponse.message = "requestAd JSONException";
            adRequestCallback.onResponse(method, remoteResponse);
        }
        TaskExecutor.execute(new AdSlotTask(adSlotParam, applicationContext));
    }

    /**
     * Converts a value into something JSONObject accepts: null becomes JSONObject.NULL, bundles,
     * maps, collections and arrays become JSON containers, and boxed primitives and strings pass
     * through. Other java.* types become their toString, for example a java.io.File becomes its
     * path. Anything else becomes NULL.
     */
    public static Object wrapJsonValue(Object obj) {
        if (obj == null) {
            return JSONObject.NULL;
        }
        if ((obj instanceof JSONObject) || (obj instanceof JSONArray)) {
            return obj;
        }
        if (obj.equals(JSONObject.NULL)) {
            return obj;
        }
        if (obj instanceof Bundle) {
            return bundleToJson((Bundle) obj);
        }
        try {
            if ((obj instanceof Integer) || (obj instanceof String) || (obj instanceof Character) || (obj instanceof Long) || (obj instanceof Byte) || (obj instanceof Double) || (obj instanceof Float) || (obj instanceof Boolean) || (obj instanceof Short)) {
                return obj;
            }
            if (obj instanceof Map) {
                return new JSONObject((Map) obj);
            }
            if (obj instanceof Collection) {
                return new JSONArray((Collection) obj);
            }
            // Arrays of any element type, primitive ones included, are handled by wrapArray, which
            // wraps each element through this same method.
            if (obj.getClass().isArray()) {
                return wrapArray(obj);
            }
            Package objPackage = obj.getClass().getPackage();
            if (objPackage != null && objPackage.getName().startsWith("java.")) {
                return obj.toString();
            }
        } catch (JSONException e) {
            Logger.error("StrUtil", "wrap JSONException:" + e.getClass().getSimpleName());
        }
        return JSONObject.NULL;
    }

    /**
     * Array.get boxes primitive elements, so int[]{1, 2} becomes [1,2]. A non-array argument
     * throws JSONException.
     */
    public static JSONArray wrapArray(Object obj) throws JSONException {
        JSONArray array = new JSONArray();
        if (obj.getClass().isArray()) {
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                array.put(wrapJsonValue(Array.get(obj, i)));
            }
            return array;
        }
        throw new JSONException("Not a primitive array: " + obj.getClass());
    }

    /**
     * Same hex form as toHexString, but without the guard: an empty array gives "" and null throws
     * NullPointerException.
     */
    public static String toHexStringBuffer(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 255);
            if (hexString.length() == 1) {
                buffer.append("0");
            }
            buffer.append(hexString);
        }
        return buffer.toString();
    }

    /**
     * Sends only the base fields that buildEventReport copies from the ad.
     */
    public static void reportShowStartEvent(Context context, AdContentData adContentData) {
        sendEvent(context, "reportShowStartEvent", buildEventReport(adContentData));
    }

    /**
     * Matches reportClickEventSimple, plus the int i3 passed to the report's r setter before the
     * string.
     */
    public static void reportClickEvent(Context context, AdContentData adContentData, int i, int i2, String str, int i3, String str2) {
        AdEventReport eventReport = buildEventReport(adContentData);
        eventReport.q(i);
        eventReport.l(i2);
        eventReport.o(str);
        eventReport.r(i3);
        eventReport.k(str2);
        sendEvent(context, "rptClickEvent", eventReport);
    }

    /**
     * A null collection counts as empty.
     */
    public static <T> boolean isCollectionEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A null or String type returns the raw response through an unchecked cast. Primitive types
     * such as int.class throw IllegalArgumentException, while wrapper types such as Integer.class
     * go to JsonUtil.
     */
    public static <T> T parseJsonResponse(String response, Class<T> cls) {
        if (cls == null || cls == String.class) {
            return (T) response;
        }
        if (!cls.isPrimitive()) {
            return JsonUtil.parseObject(response, cls);
        }
        String message = "Response type: " + cls + " not supported!";
        Logger.error("RemoteCallUtil", message);
        throw new IllegalArgumentException(message);
    }

    /**
     * Same rules as parseJsonResponse, but non-primitive types are parsed with JsonDeserializer
     * and the error is logged with Log.w.
     */
    public static <T> T getResponseValue(String response, Class<T> cls) {
        if (cls == null || cls == String.class) {
            return (T) response;
        }
        if (!cls.isPrimitive()) {
            return JsonDeserializer.fromJson(response, cls);
        }
        String message = "Response type: " + cls + " not supported!";
        Log.w("RemoteCallUtil", message);
        throw new IllegalArgumentException(message);
    }

    /**
     * trim removes all characters up to the space character, so a string of tabs or newlines also
     * counts as blank.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Maps fixed codes onto eight small groups. For example, -4 gives 1, -1 gives 2, 204 gives 3,
     * 701 gives 4, and 1001 gives 5. Any code not listed gives 0.
     */
    public static int mapErrorCode(int code) {
        if (code == -4) {
            return 1;
        }
        if (code == -2 || code == -1) {
            return 2;
        }
        if (code == 1001) {
            return 5;
        }
        if (code == 204 || code == 700 || code == 800 || code == 900 || code == -3) {
            return 3;
        }
        if (code == 701 || code == 801 || code == 901) {
            return 4;
        }
        if (code == 704) {
            return 6;
        }
        if (code == 705) {
            return 7;
        }
        if (code == 706) {
            return 8;
        }
        return 0;
    }

    /**
     * Like decodeUrl, but any failure, including an invalid escape such as "%zz", gives null
     * instead of an exception.
     */
    public static String decodeString(String str) {
        if (isBlank(str)) {
            return str;
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            Logger.info("StrUtil", "unsupport encoding");
            return null;
        } catch (Exception unused) {
            Logger.info("StrUtil", "decode error");
            return null;
        }
    }
}
