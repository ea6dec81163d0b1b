// Stand-in for the ad SDK's bean of the same name, which no registry serves: only what AdUtils calls.
package com.huawei.hms.ads;

public class RequestOptions {
    private final boolean locationAllowed;

    public RequestOptions(boolean locationAllowed) {
        this.locationAllowed = locationAllowed;
    }

    /** Whether the request may carry the device's location. */
    public boolean c() {
        return locationAllowed;
    }
}
