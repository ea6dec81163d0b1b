// Stand-in for the ad SDK's bean of the same name, which no registry serves: only what AdUtils
// calls. Each setter stores its value in the field of the same name, so the report's JSON carries it.
package com.huawei.openalliance.ad.beans.inner;

import java.util.List;

public class AdEventReport {
    private Integer a;
    private String b;
    private Integer c;
    private String d;
    private String e;
    private Integer f;
    private Long g;
    private String h;
    private List<String> i;
    private Boolean j;
    private String k;
    private Integer l;
    private Integer m;
    private Long n;
    private String o;
    private String p;
    private Integer q;
    private Integer r;
    private Long s;
    private String t;
    private Integer v;
    private String w;

    public void a(Integer a) {
        this.a = a;
    }

    public void b(String b) {
        this.b = b;
    }

    public void c(Integer c) {
        this.c = c;
    }

    public void d(String d) {
        this.d = d;
    }

    public void e(String e) {
        this.e = e;
    }

    public void f(Integer f) {
        this.f = f;
    }

    public void g(Long g) {
        this.g = g;
    }

    public void h(String h) {
        this.h = h;
    }

    public void i(List<String> i) {
        this.i = i;
    }

    public void j(boolean j) {
        this.j = j;
    }

    public void k(String k) {
        this.k = k;
    }

    public void l(int l) {
        this.l = l;
    }

    public void m(Integer m) {
        this.m = m;
    }

    public void n(Long n) {
        this.n = n;
    }

    public void o(String o) {
        this.o = o;
    }

    public void p(String p) {
        this.p = p;
    }

    public void q(int q) {
        this.q = q;
    }

    public void r(Integer r) {
        this.r = r;
    }

    public void s(Long s) {
        this.s = s;
    }

    public void t(String t) {
        this.t = t;
    }

    public void v(Integer v) {
        this.v = v;
    }

    public void w(String w) {
        this.w = w;
    }
}
