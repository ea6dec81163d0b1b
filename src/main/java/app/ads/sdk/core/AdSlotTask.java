/*
 * Runs on a background thread and stores the ad slot parameters as Gson JSON under LAST_AD_SLOT,
 * replacing whatever slot was stored before.
 */
package app.ads.sdk.core;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

/**
 * Records the last requested ad slot, as JSON, in the library's preferences.
 */
public class AdSlotTask implements Runnable {
    public static final String LAST_AD_SLOT = "last_ad_slot";

    private final AdSlotParam adSlotParam;
    private final Context context;

    public AdSlotTask(AdSlotParam adSlotParam, Context context) {
        this.adSlotParam = adSlotParam;
        this.context = context;
    }

    @Override
    public void run() {
        PreferenceHolder holder = PreferenceHolder.getInstance(context);
        // Writers take the holder's lock, the same one readers hold. apply() commits in memory at
        // once and writes to disk later.
        synchronized (holder.lock) {
            holder.prefs.edit().putString(LAST_AD_SLOT, JsonUtil.toJson(adSlotParam)).apply();
        }
    }
}
