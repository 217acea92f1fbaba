// Stand-in for Play services' ClientSettings (obfuscated name h); local stand-in, only what the
// first commit's plus/e.java needs to compile.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Set;

public abstract class h {
    /** the account */
    public abstract Account b();

    /** the scopes */
    public abstract Set<String> e();
}
