/*
 * Passes each answer from the ad service straight to the wrapped callback, with the method name
 * and the response unchanged. When the callback is null, the answer is dropped instead of causing
 * a failure.
 */
package app.ads.sdk.core;

import android.content.Context;

/**
 * Hands the ad service's answer to an ad request on to the caller's callback, when there is one.
 */
public class AdRequestCallback<T> implements ResponseCallback<T> {
    private final ResponseCallback<T> callback;

    public AdRequestCallback(Context context, ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String method, RemoteResponse<T> response) {
        if (callback != null) {
            callback.onResponse(method, response);
        }
    }
}
