// Stand-in for Play services' scope helper (obfuscated name b.wc); local stand-in, only what the
// first commit's plus/e.java needs: the scopes as an array.
package com.google.android.gms.b;

import java.util.Set;

public final class wc {
    private wc() {
    }

    public static String[] a(Set<String> scopes) {
        return scopes.toArray(new String[0]);
    }
}
