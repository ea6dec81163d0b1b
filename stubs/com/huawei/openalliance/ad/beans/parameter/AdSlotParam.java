// Stand-in for the ad SDK's bean of the same name, which no registry serves: only what AdUtils
// calls. Each setter stores its value in a field, so the slot's JSON carries it.
package com.huawei.openalliance.ad.beans.parameter;

import com.huawei.hms.ads.RequestOptions;
import com.huawei.openalliance.ad.beans.metadata.Location;

public class AdSlotParam {
    private final RequestOptions requestOptions;
    private String d;
    private Location f;
    private String g;
    private boolean m;

    public AdSlotParam(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
    }

    public RequestOptions a() {
        return requestOptions;
    }

    public void d(String d) {
        this.d = d;
    }

    /** The device location. */
    public void f(Location f) {
        this.f = f;
    }

    /** The country code. */
    public void g(String g) {
        this.g = g;
    }

    /** Whether sharing is enabled. */
    public void m(boolean m) {
        this.m = m;
    }
}
