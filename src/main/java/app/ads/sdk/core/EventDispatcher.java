/*
 * A per-application singleton that makes one synchronous provider call for each dispatch. Every
 * outcome, whether a reply or a failure, becomes a RemoteResponse, which goes to the callback on
 * the calling thread.
 */
package app.ads.sdk.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.ads.util.AdUtils;

/**
 * Sends calls to the ad service, another app on the device, through its content provider. The
 * method name and the JSON parameters go as the call's method and arg; the reply Bundle holds code,
 * message and data, the last as JSON text.
 */
public final class EventDispatcher {
    public static final String AUTHORITY = "app.ads.service";

    private static final Uri SERVICE_URI = Uri.parse("content://" + AUTHORITY);
    private static EventDispatcher instance;

    private final Context application;

    private EventDispatcher(Context application) {
        this.application = application;
    }

    /**
     * The instance is keyed on the application context. A call from any context of the same app
     * reuses it, and a different application replaces it.
     */
    public static synchronized EventDispatcher getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new EventDispatcher(application);
        }
        return instance;
    }

    /**
     * Hands the answer, its data read as responseType, to callback unless that is null. When the
     * ad service cannot be reached the answer has code -1.
     */
    public <T> void dispatch(String method, String params, ResponseCallback<T> callback, Class<T> responseType) {
        RemoteResponse<T> response = new RemoteResponse<>();
        try {
            // The call runs synchronously on the caller's thread, so the callback below sees the
            // answer before dispatch returns.
            Bundle reply = application.getContentResolver().call(SERVICE_URI, method, params, null);
            if (reply == null) {
                response.code = -1;
                response.message = "no reply from the ad service";
            } else {
                response.code = reply.getInt("code");
                response.message = reply.getString("message");
                // AdUtils.getResponseValue converts the data text. When String is the type, the
                // text arrives unparsed; a reply of {} in the tests arrives as that text.
                response.data = AdUtils.getResponseValue(reply.getString("data"), responseType);
            }
        } catch (RuntimeException e) {
            Logger.error("EventDispatcher", method + " failed: " + e.getClass().getSimpleName());
            response.code = -1;
            response.message = "ad service call failed: " + e.getClass().getSimpleName();
        }
        if (callback != null) {
            callback.onResponse(method, response);
        }
    }
}
