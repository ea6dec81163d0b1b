/*
 * A plain holder. EventDispatcher leaves data null whenever it sets -1 itself.
 */
package app.ads.sdk.core;

/**
 * The ad service's answer to one call: code 200 on success, -1 when the call failed here.
 */
public class RemoteResponse<T> {
    public int code;
    public String message;
    public T data;
}
