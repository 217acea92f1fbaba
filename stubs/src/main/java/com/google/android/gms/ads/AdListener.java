// Stand-in for Google Mobile Ads' AdListener (obfuscated name a_2); local stand-in, no network.
// a() loaded, a(int) failed to load, c() opened, b() closed, d() left the application.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
