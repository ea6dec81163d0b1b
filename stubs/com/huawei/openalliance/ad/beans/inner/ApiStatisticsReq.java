// Stand-in for the ad SDK's bean of the same name, which no registry serves: only what AdUtils
// calls. Each setter stores its value in the field of the same name, so the request's JSON carries it.
package com.huawei.openalliance.ad.beans.inner;

public class ApiStatisticsReq {
    private int a;
    private String b;
    private int c;
    private long d;
    private String e;

    public void a(int a) {
        this.a = a;
    }

    public void b(String b) {
        this.b = b;
    }

    public void c(int c) {
        this.c = c;
    }

    /** The call's duration in milliseconds. */
    public void d(long d) {
        this.d = d;
    }

    public void e(String e) {
        this.e = e;
    }
}
