// Stand-in for the ad SDK's bean of the same name, which no registry serves: the ad's identifiers
// that AdUtils copies into each event report.
package com.huawei.openalliance.ad.inter.data;

public class AdContentData {
    private final String o;
    private final String f;
    private final String m;
    private final String l;

    public AdContentData(String o, String f, String m, String l) {
        this.o = o;
        this.f = f;
        this.m = m;
        this.l = l;
    }

    public String o() {
        return o;
    }

    public String F() {
        return f;
    }

    public String m() {
        return m;
    }

    public String l() {
        return l;
    }
}
