/*
 * Holds one SharedPreferences file, opened in private mode. The holder is rebuilt only when a
 * different application context asks for it.
 */
package app.ads.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's shared preferences, one holder for the application. Readers and writers hold lock.
 */
public final class PreferenceHolder {
    private static final String PREFS_NAME = "ad_sdk_prefs";
    private static PreferenceHolder instance;

    /**
     * A plain monitor with no effect of its own. It only serializes the code that takes it, such
     * as AdSlotTask.
     */
    public final Object lock = new Object();
    public final SharedPreferences prefs;
    private final Context application;

    private PreferenceHolder(Context application) {
        this.application = application;
        this.prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHolder getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new PreferenceHolder(application);
        }
        return instance;
    }
}
