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

public final class AdUtils {
    public static void reportClickEventSimple(Context context, AdContentData adContentData, int i, int i2, String str, String str2) {
        AdEventReport buildEventReport = buildEventReport(adContentData);
        buildEventReport.q(i);
        buildEventReport.l(i2);
        buildEventReport.o(str);
        buildEventReport.k(str2);
        sendEvent(context, "rptClickEvent", buildEventReport);
    }

    public static void reportCloseEvent(Context context, AdContentData adContentData, int i, int i2, List<String> list) {
        AdEventReport buildEventReport = buildEventReport(adContentData);
        buildEventReport.q(i);
        buildEventReport.l(i2);
        buildEventReport.i(list);
        sendEvent(context, "rptCloseEvt", buildEventReport);
    }

    public static void reportShowEventWithTime(Context context, AdContentData adContentData, long j, int i) {
        // Passes true for the flag, while reportShowEventSimple passes false.
        reportAdShowEvent(context, adContentData, null, true, j, i, null, null);
    }

    public static void reportAppOpenEvent(Context context, AdContentData adContentData, Integer num) {
        AdEventReport buildEventReport = buildEventReport(adContentData);
        buildEventReport.r(num);
        sendEvent(context, "rptAppOpenEvt", buildEventReport);
    }

    public static void reportShowEventSimple(Context context, AdContentData adContentData, Long l, Integer num, Integer num2, String str) {
        reportAdShowEvent(context, adContentData, null, false, l, num, num2, str);
    }

    public static void reportVideoStateEvent(Context context, AdContentData adContentData, String str, Long l, Long l2, Integer num, Integer num2) {
        AdEventReport buildEventReport = buildEventReport(adContentData);
        buildEventReport.t(str);
        buildEventReport.s(l);
        buildEventReport.n(l2);
        buildEventReport.m(num);
        buildEventReport.v(num2);
        sendEvent(context, "rptVideoStateEvent", buildEventReport);
    }

    public static void reportIntentOpenEvent(Context context, AdContentData adContentData, String str, Integer num, Integer num2) {
        AdEventReport buildEventReport = buildEventReport(adContentData);
        buildEventReport.t(str);
        buildEventReport.a(num);
        buildEventReport.c(num2);
        sendEvent(context, "rptIntentOpenEvt", buildEventReport);
    }

    public static void reportApiStatistics(Context context, String str, String str2, long j, int i, int i2) {
        if (context != null) {
            long currentTimeMillis = System.currentTimeMillis();
            // A start time of 0 or one not in the past is dropped without sending. The reported
            // duration is now minus start, so a call started 250 ms ago reports 250.
            if (j != 0 && j < currentTimeMillis) {
                ApiStatisticsReq apiStatisticsReq = new ApiStatisticsReq();
                apiStatisticsReq.e(str);
                apiStatisticsReq.b(str2);
                apiStatisticsReq.d(currentTimeMillis - j);
                apiStatisticsReq.a(i);
                apiStatisticsReq.c(i2);
                EventDispatcher.getInstance(context).dispatch("apistatistics", JsonUtil.toJson(apiStatisticsReq), new StatisticsCallback(), ApiStatisticsRsp.class);
            }
        }
    }

    public static void reportAdShowEvent(Context context, AdContentData adContentData, String str, boolean z, Long l, Integer num, Integer num2, String str2) {
        // Unlike the other report methods, a null ad sends nothing here. They send a report with
        // empty ad fields instead.
        if (adContentData == null) {
            Logger.error("EvtProcessor", "on ad show, ad data is null");
            return;
        }
        AdEventReport buildEventReport = buildEventReport(adContentData);
        buildEventReport.j(z);
        buildEventReport.g(l);
        buildEventReport.f(num);
        buildEventReport.r(num2);
        buildEventReport.d(str);
        buildEventReport.k(str2);
        sendEvent(context, "reportShowEvent", buildEventReport);
    }

    public static void reportAdRewardedEvent(Context context, AdContentData adContentData, String str, String str2, String str3) {
        AdEventReport buildEventReport = buildEventReport(adContentData);
        // Missing custom data or user id is only logged, and the event is still sent.
        if (str != null) {
            buildEventReport.d(str);
        } else {
            Logger.error("event", "on ad rewarded, customData is null");
        }
        if (str2 != null) {
            buildEventReport.p(str2);
        } else {
            Logger.error("event", "on ad rewarded, userId is null");
        }
        buildEventReport.k(str3);
        sendEvent(context, "adOnRewarded", buildEventReport);
    }

    /**
     * A null ad yields an empty report rather than null.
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

    public static void sendEvent(Context context, String str, AdEventReport adEventReport) {
        // No callback or response type is given, so the result of the dispatch is not observed.
        EventDispatcher.getInstance(context).dispatch(str, JsonUtil.toJson(adEventReport), null, null);
    }

    /**
     * Only directories are handled: a plain file passed in is left in place. Children go before
     * their parent because a directory is deleted through the same rename-then-delete step, which
     * needs it empty.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File file2 : listFiles) {
                    if (file2.isDirectory()) {
                        deleteRecursively(file2);
                    } else {
                        deleteFileSafely(file2);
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
    public static boolean setViewVisible(View view, boolean z) {
        int i = z ? View.VISIBLE : View.GONE;
        if (view == null || view.getVisibility() == i) {
            return false;
        }
        view.setVisibility(i);
        return true;
    }

    /**
     * Only a VISIBLE target fades 0 to 1, and INVISIBLE or GONE fades 1 to 0. A running animation
     * is cancelled first so two fades do not overlap. i2 is the duration in ms, and i3 is a start
     * delay used only when positive.
     */
    public static boolean setViewVisibilityAnimated(View view, int i, int i2, int i3) {
        if (view == null || view.getVisibility() == i) {
            return false;
        }
        view.setVisibility(i);
        boolean z = i == View.VISIBLE;
        float f2 = z ? 0.0f : 1.0f;
        float f = z ? 1.0f : 0.0f;
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(f2, f);
        alphaAnimation.setDuration(i2);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        if (i3 > 0) {
            alphaAnimation.setStartOffset(i3);
        }
        view.startAnimation(alphaAnimation);
        return true;
    }

    public static boolean createDirectoryDeep(File file) {
        int i = 0;
        // When mkdirs fails, at most 10 ancestors are walked upward. The walk stops at a
        // whitelisted canonical path, which applies only when the whitelist is non-empty. It also
        // stops at the first ancestor that exists, deleting that ancestor if it is a regular file
        // so the retry can create a directory there. Finally it stops when the parent resolves to
        // the same path, which happens at the filesystem root.
        if (!file.mkdirs()) {
            File file2 = file;
            while (i < 10 && file2 != null) {
                String canonicalPathOrNull = getCanonicalPathOrNull(file2);
                if (!PathWhitelist.paths.isEmpty() && !TextUtils.isEmpty(canonicalPathOrNull) && PathWhitelist.paths.contains(canonicalPathOrNull)) {
                    break;
                }
                i++;
                if (file2.exists()) {
                    Logger.debug("FileUtil", "current file exists");
                    if (file2.isFile()) {
                        deleteFileSafely(file2);
                    }
                    break;
                } else {
                    File parentFile = file2.getParentFile();
                    if (parentFile != null && TextUtils.equals(getCanonicalPathOrNull(parentFile), getCanonicalPathOrNull(file2))) {
                        Logger.error("FileUtil", "parent file is the same as current");
                        break;
                    }
                    file2 = parentFile;
                }
            }
            // mkdirs is retried exactly once, whatever the walk found.
            return file.mkdirs();
        }
        return true;
    }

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

    public static boolean deleteFileSafely(File file) {
        try {
            // The file is first renamed to its canonical path plus the current millisecond count,
            // for example "/cache/a" becomes "/cache/a" followed by those digits, and only the
            // renamed file is deleted. If the rename fails nothing is deleted and false is
            // returned. A null file throws NullPointerException, which is not caught here.
            File file2 = new File(file.getCanonicalPath() + System.currentTimeMillis());
            if (file.renameTo(file2)) {
                return file2.delete();
            }
        } catch (IOException unused) {
            Logger.error("FileUtil", "deleteSingleFile IOException");
        }
        return false;
    }

    /**
     * True when the digit at index 2 is anything but 0. A missing or unreadable digit counts as 0,
     * giving false.
     */
    public static boolean isSwitchTwo(String str) {
        Integer num = 0;
        Integer parseDigitAt = parseDigitAt(str, 2);
        if (parseDigitAt != null) {
            num = parseDigitAt;
        }
        return num.intValue() != 0;
    }

    /**
     * True only when the digit at index 12 is exactly 1. A value of 2, or a string shorter than 13
     * characters, gives false.
     */
    public static boolean isSwitchOne(String str) {
        Integer num = 0;
        Integer parseDigitAt = parseDigitAt(str, 12);
        if (parseDigitAt != null) {
            num = parseDigitAt;
        }
        return num.intValue() == 1;
    }

    /**
     * Reads the single character at index i as a digit, for example ("120", 2) gives 0. The result
     * is null for null, empty or too short input, and for a non-digit character such as "-".
     */
    public static Integer parseDigitAt(String str, int i) {
        if (!TextUtils.isEmpty(str) && str.length() > i) {
            try {
                return Integer.parseInt(str.substring(i, i + 1));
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

    public static boolean openAppMainPage(Context context, String str) {
        Logger.warn("ApkUtil", "open app main page");
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(str);
        if (launchIntentForPackage == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            // The platform requires a new task when starting an activity from a non-Activity
            // context.
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        launchIntentForPackage.setPackage(str);
        // Exceptions from startActivity reach the caller here, while openAppByIntentUrl catches
        // them and returns false.
        context.startActivity(launchIntentForPackage);
        return true;
    }

    public static boolean openAppByIntentUrl(Context context, String str, String str2) {
        Logger.warn("ApkUtil", "openApp intent");
        try {
            if (context.getPackageManager() == null) {
                return false;
            }
            Intent parseIntentUri = parseIntentUri(context, str2);
            if (parseIntentUri == null) {
                return false;
            }
            if (!(context instanceof Activity)) {
                parseIntentUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            parseIntentUri.setPackage(str);
            context.startActivity(parseIntentUri);
            return true;
        } catch (ActivityNotFoundException unused) {
            Logger.error("ApkUtil", "activity not exist");
            return false;
        } catch (Exception unused2) {
            Logger.error("ApkUtil", "handle intent url fail");
            return false;
        }
    }

    public static Intent parseIntentUri(Context context, String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            PackageManager packageManager = context.getPackageManager();
            Intent intent = null;
            if (packageManager != null) {
                // "intent:" URIs are accepted. The string is percent-decoded before parsing, so
                // callers pass it still encoded.
                Intent parseUri = Intent.parseUri(Uri.decode(str), Intent.URI_INTENT_SCHEME);
                if (parseUri.getData() != null) {
                    // Normalising lowercases the scheme and MIME type so that resolving is not
                    // defeated by case.
                    parseUri = parseUri.setDataAndTypeAndNormalize(parseUri.getData(), parseUri.getType());
                }
                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(parseUri, 0);
                // The intent is returned only when at least one activity resolves it, otherwise
                // null.
                if (!queryIntentActivities.isEmpty()) {
                    intent = parseUri;
                }
            }
            return intent;
        } catch (URISyntaxException unused) {
            Logger.error("ApkUtil", "parseAndCheckIntent, parse uri fail");
            return null;
        } catch (Exception unused2) {
            Logger.error("ApkUtil", "handle intent url fail");
            return null;
        }
    }

    public static Intent parseAndCheckIntent(Context context, String str, String str2) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            Intent intent = null;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                Intent parseUri = Intent.parseUri(Uri.decode(str), Intent.URI_INTENT_SCHEME);
                if (!TextUtils.isEmpty(str2)) {
                    // The package is set before resolving, so the check passes only if that
                    // package itself handles the intent.
                    parseUri.setPackage(str2);
                }
                if (parseUri.getData() != null) {
                    parseUri = parseUri.setDataAndTypeAndNormalize(parseUri.getData(), parseUri.getType());
                }
                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(parseUri, 0);
                if (!queryIntentActivities.isEmpty()) {
                    intent = parseUri;
                }
            }
            return intent;
        } catch (URISyntaxException unused2) {
            Logger.error("ApkUtil", "parseAndCheckIntent, parse uri fail");
            return null;
        } catch (Exception unused3) {
            Logger.error("ApkUtil", "handle intent url fail");
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String str) {
        PackageInfo packageInfo = getPackageInfo(context, str);
        return packageInfo != null;
    }

    /**
     * 0 when the package is missing or lookup fails.
     */
    public static int getAppVersionCode(Context context, String str) {
        try {
            PackageInfo packageInfo = getPackageInfo(context, str);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
            return 0;
        } catch (Exception unused) {
            Logger.error("ApkUtil", "getAppVersionCode fail");
            return 0;
        }
    }

    public static String describeNullness(Object obj) {
        return obj == null ? "null" : "not null";
    }

    // Compares the SHA-256 fingerprint of the package's signing certificate with the expected fast app one.
    public static boolean checkFastAppSignature(Context context, String str) {
        // Any package other than these two names fails without reading signatures.
        if (!"com.huawei.fastapp".equalsIgnoreCase(str) && !"com.huawei.fastapp.dev".equalsIgnoreCase(str)) {
            return false;
        }
        byte[] encoded = null;
        boolean certificateRead = false;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            Signature[] signatureArr;
            // Only the first signature is checked.
            if (packageManager != null
                    && (packageInfo = packageManager.getPackageInfo(str, PackageManager.GET_SIGNATURES)) != null
                    && (signatureArr = packageInfo.signatures).length > 0) {
                byteArrayInputStream = new ByteArrayInputStream(signatureArr[0].toByteArray());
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
        // When the certificate could not be read, the bytes stay empty, so no hash is made and the
        // comparison below gets null and returns false.
        if (!certificateRead) {
            Logger.warn("ApkUtil", "Failed to get application signature certificate fingerprint.");
            encoded = new byte[0];
        }
        String toHexString = null;
        if (encoded != null && encoded.length != 0) {
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("SHA-256").digest(encoded);
            } catch (NoSuchAlgorithmException unused) {
                Logger.info("Sha256Util", "sha256 NoSuchAlgorithmException");
                // A missing SHA-256 provider leaves an empty digest, which hexes to "" and never
                // matches.
                digest = new byte[0];
            }
            toHexString = toHexString(digest);
        }
        String str2 = "b92825c2bd5d6d6d1e7f39eecd17843b7d9016f611136b75441bc6f4d3f00f05";
        // Hex comparison ignores case, so upper- or lowercase fingerprints both match.
        return str2.equalsIgnoreCase(toHexString);
    }

    /**
     * Null for an empty name, a null context or a package that is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String str) {
        if (Logger.isDebug()) {
            Logger.debug("ApkUtil", "getPackageInfo, packageName:" + str);
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        PackageInfo packageInfo = null;
        if (context == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(str, PackageManager.GET_META_DATA);
            }
            return packageInfo;
        } catch (PackageManager.NameNotFoundException unused) {
            Logger.error("ApkUtil", "getPackageInfo NameNotFoundException");
            return packageInfo;
        } catch (Exception unused2) {
            Logger.error("ApkUtil", "getPackageInfo Exception");
            return packageInfo;
        }
    }

    public static String toHexString(byte[] bArr) {
        if (bArr == null || bArr.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bArr.length; i++) {
            // Masking with 255 turns the signed byte into 0..255, and single digits are padded, so
            // -1 gives "ff" and 10 gives "0a".
            String hexString = Integer.toHexString(bArr[i] & 255);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Catches Throwable so a failing close never reaches the caller.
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

    public static boolean isClassPresent(String str) {
        try {
            // Class.forName also initialises the class. Only ClassNotFoundException is caught, so
            // initialisation errors reach the caller.
            Class.forName(str);
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }

    public static String getSystemProperty(String str) {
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
            // The get method is static, so the class passed as receiver is ignored. Any failure
            // gives null.
            return (String) cls.getMethod("get", String.class).invoke(cls, str);
        } catch (RuntimeException e) {
            Log.w("SystemUtil", "getSystemProperties RuntimeException:" + e.getClass().getSimpleName());
            return null;
        } catch (Throwable th) {
            Log.w("SystemUtil", "getSystemProperties Exception:" + th.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Returns "" for a null context but null when the directory is unavailable.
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
     * Returns "" for a null context but null when the directory is unavailable.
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

    public static int dpToPx(Context context, float f) {
        if (context == null) {
            return 0;
        }
        if (f <= 0.0f) {
            return 0;
        }
        // Adding 0.5 before truncation rounds to nearest, so 10 dp at density 2.75 gives 27.5 +
        // 0.5, which is 28. Zero or negative dp give 0.
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getNavigationBarHeight(Context context) {
        boolean z;
        int i = 0;
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0) {
            int identifier2 = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (identifier2 > 0) {
                z = resources.getBoolean(identifier2);
            } else {
                z = false;
            }
            String str = null;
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
                str = (String) cls.getMethod("get", String.class).invoke(cls, "qemu.hw.mainkeys");
            } catch (RuntimeException e) {
                Logger.error("SysUtil", "getSystemProperties RuntimeException:" + e.getClass().getSimpleName());
            } catch (Throwable th) {
                Logger.error("SysUtil", "getSystemProperties Exception:" + th.getClass().getSimpleName());
            }
            // A system property of "1" means no on-screen bar and "0" forces one. Any other value
            // keeps the platform config value.
            if ("1".equals(str)) {
                z = false;
            } else if ("0".equals(str)) {
                z = true;
            }
            if (z) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getRealMetrics(displayMetrics);
                    int i2 = displayMetrics.heightPixels;
                    int i3 = displayMetrics.widthPixels;
                    DisplayMetrics displayMetrics2 = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics2);
                    // The bar is counted only when the real display is larger than the area the
                    // app gets. For example, real 1080x2340 against usable 1080x2214 counts. The
                    // returned value is the platform dimen, not that 126-pixel difference.
                    if (i3 - displayMetrics2.widthPixels > 0 || i2 - displayMetrics2.heightPixels > 0) {
                        i = 1;
                    }
                }
                if (i != 0) {
                    return resources.getDimensionPixelSize(identifier);
                }
            }
        }
        return 0;
    }

    public static String formatDataSize(Context context, long j) {
        if (context == null) {
            return "";
        }
        // Bytes are shown as MiB with one decimal and a floor of 0.1. 5,242,880 bytes shows "5.0",
        // and 1,000 bytes shows "0.1". The default locale may use a comma as the separator.
        float f = j / 1048576.0f;
        if (f < 0.1f) {
            f = 0.1f;
        }
        return context.getString(R.string.hiad_data_size_prompt, String.format(Locale.getDefault(), "%.1f", f));
    }

    /**
     * Null or blank input is returned as is. An unsupported encoding gives "". Malformed percent
     * escapes throw IllegalArgumentException here, unlike decodeString, which catches them and
     * returns null.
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
     * Null or blank input is returned as is. Spaces become "+", so "a b" gives "a+b".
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
     * Null for empty, non-numeric or out-of-int-range text, such as "2147483648".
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
     * Superclass fields come first, then the class's own, private ones included. An interface,
     * which has no superclass, yields only its own fields.
     */
    public static Field[] getInheritedFields(Class<?> cls) {
        Field[] fieldArr;
        if (cls.getSuperclass() != null) {
            fieldArr = getInheritedFields(cls.getSuperclass());
        } else {
            fieldArr = null;
        }
        Field[] declaredFields = cls.getDeclaredFields();
        if (fieldArr == null || fieldArr.length <= 0) {
            return declaredFields;
        }
        Field[] fieldArr2 = new Field[(declaredFields.length + fieldArr.length)];
        System.arraycopy(fieldArr, 0, fieldArr2, 0, fieldArr.length);
        System.arraycopy(declaredFields, 0, fieldArr2, fieldArr.length, declaredFields.length);
        return fieldArr2;
    }

    public static Field[] getAllDeclaredFields(Class<?> cls) {
        Field[] fieldArr;
        if (cls.getSuperclass() != null) {
            fieldArr = getAllDeclaredFields(cls.getSuperclass());
        } else {
            fieldArr = null;
        }
        Field[] declaredFields = cls.getDeclaredFields();
        if (fieldArr == null || fieldArr.length <= 0) {
            return declaredFields;
        }
        Field[] fieldArr2 = new Field[(declaredFields.length + fieldArr.length)];
        System.arraycopy(fieldArr, 0, fieldArr2, 0, fieldArr.length);
        System.arraycopy(declaredFields, 0, fieldArr2, fieldArr.length, declaredFields.length);
        return fieldArr2;
    }

    /**
     * Only fields declared on cls itself are found, not inherited ones. An instance field fails on
     * get(null) and also yields null.
     */
    public static Object getStaticFieldValue(Class<?> cls, String str) {
        Field field;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            field = cls.getDeclaredField(str);
        } catch (NoSuchFieldException unused) {
            Logger.error("ReflectAPI", "getDeclaredField NoSuchFieldException");
            field = null;
        } catch (SecurityException unused2) {
            Logger.error("ReflectAPI", "getDeclaredField SecurityException");
            field = null;
        }
        if (field == null) {
            return null;
        }
        field.setAccessible(true);
        try {
            return field.get(null);
        } catch (IllegalAccessException unused3) {
            Logger.error("ReflectAPI", "getFieldValue IllegalAccessException");
            return null;
        } catch (Exception e) {
            Logger.error("ReflectAPI", "getFieldValue " + e.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * getMethod finds only public methods, inherited ones included, and obj is null for static
     * methods. Every failure returns null, which cannot be told apart from a method that returns
     * null.
     */
    public static Object invokeMethod(Object obj, Class<?> cls, String str, Class<?>[] clsArr, Object[] objArr) {
        if (cls == null || TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            Method method = cls.getMethod(str, clsArr);
            method.setAccessible(true);
            return method.invoke(obj, objArr);
        } catch (NoSuchMethodException e) {
            Logger.error("ReflectAPI", "invokeMethod " + e.getClass().getSimpleName());
            return null;
        } catch (Throwable th) {
            Logger.error("ReflectAPI", "invokeMethod " + th.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Returns the raw class of the type argument at index i. For a nested generic such as
     * Map<String, X> the text before "<" is used as the class name. Wildcards, a non-generic field
     * or an index out of range give null.
     */
    public static Class getGenericClassSafe(Field field, int i) {
        Type genericType = field.getGenericType();
        if (!(genericType instanceof ParameterizedType)) {
            return null;
        }
        Type[] actualTypeArguments = ((ParameterizedType) genericType).getActualTypeArguments();
        if (actualTypeArguments != null && actualTypeArguments.length > i) {
            try {
                if (actualTypeArguments[i] instanceof Class) {
                    return (Class) actualTypeArguments[i];
                }
                String obj = actualTypeArguments[i].toString();
                int indexOf = obj.indexOf("class ");
                if (indexOf < 0) {
                    indexOf = 0;
                }
                int indexOf2 = obj.indexOf("<");
                if (indexOf2 < 0) {
                    indexOf2 = obj.length();
                }
                return Class.forName(obj.substring(indexOf, indexOf2));
            } catch (ClassNotFoundException unused) {
                Log.w("ReflectAPI", "getType ClassNotFoundException");
            } catch (Exception unused2) {
                Log.w("ReflectAPI", "getType Exception");
            }
        }
        return null;
    }

    public static Class getGenericClass(Field field, int i) {
        Type genericType = field.getGenericType();
        if (!(genericType instanceof ParameterizedType)) {
            return null;
        }
        Type[] actualTypeArguments = ((ParameterizedType) genericType).getActualTypeArguments();
        if (actualTypeArguments != null && actualTypeArguments.length > i) {
            try {
                if (actualTypeArguments[i] instanceof Class) {
                    return (Class) actualTypeArguments[i];
                }
                String obj = actualTypeArguments[i].toString();
                int indexOf = obj.indexOf("class ");
                if (indexOf < 0) {
                    indexOf = 0;
                }
                int indexOf2 = obj.indexOf("<");
                if (indexOf2 < 0) {
                    indexOf2 = obj.length();
                }
                return Class.forName(obj.substring(indexOf, indexOf2));
            } catch (ClassNotFoundException e) {
                Logger.error("ReflectAPI", "getType " + e.getClass().getSimpleName());
            } catch (Exception e2) {
                Logger.error("ReflectAPI", "getType " + e2.getClass().getSimpleName());
            }
        }
        return null;
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return bundleToJson(bundle).toString();
    }

    public static JSONObject bundleToJson(Bundle bundle) {
        JSONObject jSONObject = new JSONObject();
        // A key whose value fails to convert is logged and left out. The rest are still added.
        for (String str : bundle.keySet()) {
            bundle.get(str);
            try {
                jSONObject.put(str, wrapJsonValue(bundle.get(str)));
            } catch (JSONException e) {
                Logger.error("StrUtil", "converBundleToJson JSONException:" + e.getClass().getSimpleName());
            }
        }
        return jSONObject;
    }

    public static void putLinkedAdConfig(JSONObject jSONObject, LinkedAdConfig linkedAdConfig) {
        // A null config leaves the object untouched. If put fails partway, keys already added
        // stay.
        if (linkedAdConfig != null) {
            Logger.debug("ActivityStarter", "parseLinkedAdConfigViaAid");
            try {
                jSONObject.put("linked_custom_linked_video_mode", linkedAdConfig.videoMode);
                jSONObject.put("linked_custom_show_id", linkedAdConfig.showId);
                jSONObject.put("linked_custom_video_progress", linkedAdConfig.videoProgress);
                jSONObject.put("linked_custom_return_ad_direct", linkedAdConfig.returnAdDirect);
                jSONObject.put("linked_custom_mute_state", linkedAdConfig.muteState);
            } catch (JSONException e) {
                Logger.error("ActivityStarter", "startAdActivityViaAidl, e:" + e.getClass().getSimpleName());
            }
        }
    }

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

    public static String getActivityName(Context context) {
        Activity activity = null;
        if (context == null) {
            Logger.info("ActivityUtils", "ana_tag getActivityName context is null, return");
            return null;
        }
        int i = 0;
        // Unwraps ContextWrapper base contexts looking for an Activity. It checks the given
        // context and at most five unwrapped ones, then gives up.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                break;
            } else if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
                i++;
                if (i > 5) {
                    Logger.info("ActivityUtils", "ana_tag getActivityName loop too much times, return");
                    break;
                }
            }
        }
        if (activity != null) {
            Logger.debug("ActivityUtils", "ana_tag  getActivityName activityname = " + activity.getLocalClassName());
            return activity.getLocalClassName();
        }
        Logger.info("ActivityUtils", "ana_tag  getActivityName activityname is null");
        // Returns null for a null context but "" when no Activity was found, so callers must
        // handle both.
        return "";
    }

    public static <T> void requestAd(Context context, String str, AdSlotParam adSlotParam, String str2, ResponseCallback<T> responseCallback, Class<T> cls) {
        Context applicationContext = context.getApplicationContext();
        JSONObject jSONObject = new JSONObject();
        AdRequestCallback adRequestCallback = new AdRequestCallback(applicationContext, responseCallback);
        try {
            PreferenceHolder instance = PreferenceHolder.getInstance(applicationContext);
            String countryCode;
            synchronized (instance.lock) {
                countryCode = instance.prefs.getString("country_code", null);
            }
            // Country code and the share flag are read under the holder's lock, with the share
            // flag defaulting to true when unset.
            adSlotParam.g(countryCode);
            boolean sharePd;
            synchronized (instance.lock) {
                sharePd = instance.prefs.getBoolean("enable_share_pd", true);
            }
            adSlotParam.m(sharePd);
            RequestOptions requestOptions = adSlotParam.a();
            // With no request options, location may be attached, and it is attached only when a
            // last location exists.
            boolean z = requestOptions != null ? requestOptions.c() : true;
            Location location = LocationUtil.getLastLocation(context);
            if (location != null) {
                if (z) {
                    adSlotParam.f(location);
                }
            }
            String packageName = context.getPackageName();
            // Unless the host package passes the signature check, the value set through d is
            // cleared before the slot is serialised.
            if (!checkFastAppSignature(context, packageName)) {
                adSlotParam.d(null);
            }
            jSONObject.put("adSlotParam", JsonUtil.toJson(adSlotParam));
            jSONObject.put("content", str2);
            EventDispatcher.getInstance(applicationContext).dispatch(str, jSONObject.toString(), adRequestCallback, cls);
        } catch (JSONException unused) {
            Logger.error("AdRequester", "requestAd JSONException");
            RemoteResponse remoteResponse = new RemoteResponse();
            remoteResponse.code = -1;
            remoteResponse.message = "requestAd JSONException";
            // On a JSON failure the callback still gets a response, with code -1.
            adRequestCallback.onResponse(str, remoteResponse);
        }
        // Runs after the try block, so the task is queued whether or not the dispatch happened.
        TaskExecutor.execute(new AdSlotTask(adSlotParam, applicationContext));
    }

    public static Object wrapJsonValue(Object obj) {
        // Order matters: nulls become JSONObject.NULL, JSON values pass through, and a Bundle is
        // converted recursively. Boxed primitives and strings are kept. Maps, collections and
        // arrays are wrapped. Other java.* objects become their toString. Anything else, such as
        // an app class, becomes JSONObject.NULL.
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
     * Each element is wrapped through wrapJsonValue, so nested arrays and bundles recurse. A
     * non-array argument throws JSONException.
     */
    public static JSONArray wrapArray(Object obj) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        if (obj.getClass().isArray()) {
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                jSONArray.put(wrapJsonValue(Array.get(obj, i)));
            }
            return jSONArray;
        }
        throw new JSONException("Not a primitive array: " + obj.getClass());
    }

    /**
     * Same output as toHexString, but null input throws instead of returning "".
     */
    public static String toHexStringBuffer(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bArr.length; i++) {
            String hexString = Integer.toHexString(bArr[i] & 255);
            if (hexString.length() == 1) {
                stringBuffer.append("0");
            }
            stringBuffer.append(hexString);
        }
        return stringBuffer.toString();
    }

    public static void reportShowStartEvent(Context context, AdContentData adContentData) {
        sendEvent(context, "reportShowStartEvent", buildEventReport(adContentData));
    }

    public static void reportClickEvent(Context context, AdContentData adContentData, int i, int i2, String str, int i3, String str2) {
        AdEventReport buildEventReport = buildEventReport(adContentData);
        buildEventReport.q(i);
        buildEventReport.l(i2);
        buildEventReport.o(str);
        buildEventReport.r(i3);
        buildEventReport.k(str2);
        sendEvent(context, "rptClickEvent", buildEventReport);
    }

    public static <T> boolean isCollectionEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A null type or String returns the raw text. A primitive type such as int.class throws
     * IllegalArgumentException, while Integer.class is parsed.
     */
    public static <T> T parseJsonResponse(String str, Class<T> cls) {
        if (cls == null || cls == String.class) {
            return (T) str;
        }
        if (!cls.isPrimitive()) {
            return JsonUtil.parseObject(str, cls);
        }
        String message = "Response type: " + cls + " not supported!";
        Logger.error("RemoteCallUtil", message);
        throw new IllegalArgumentException(message);
    }

    public static <T> T getResponseValue(String str, Class<T> cls) {
        if (cls == null || cls == String.class) {
            return (T) str;
        }
        if (!cls.isPrimitive()) {
            return JsonDeserializer.fromJson(str, cls);
        }
        String message = "Response type: " + cls + " not supported!";
        Log.w("RemoteCallUtil", message);
        throw new IllegalArgumentException(message);
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Unlisted codes map to 0. For example 801 gives 4 and 204 gives 3.
     */
    public static int mapErrorCode(int i) {
        if (i == -4) {
            return 1;
        }
        if (i == -2 || i == -1) {
            return 2;
        }
        if (i == 1001) {
            return 5;
        }
        if (i == 204 || i == 700 || i == 800 || i == 900 || i == -3) {
            return 3;
        }
        if (i == 701 || i == 801 || i == 901) {
            return 4;
        }
        if (i == 704) {
            return 6;
        }
        if (i == 705) {
            return 7;
        }
        if (i == 706) {
            return 8;
        }
        return 0;
    }

    public static String decodeString(String str) {
        if (isBlank(str)) {
            return str;
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            Logger.info("StrUtil", "unsupport encoding");
            return null;
        } catch (Exception unused2) {
            Logger.info("StrUtil", "decode error");
            return null;
        }
    }
}
