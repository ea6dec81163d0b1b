/*
 * Each answer comes with its method name, so one callback can serve several different calls.
 */
package app.ads.sdk.core;

public interface ResponseCallback<T> {
    void onResponse(String method, RemoteResponse<T> response);
}
