// Stand-in for Play services' ClientSettings; local stand-in, only what the
// first commit's plus/e.java needs to compile.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Set;

public abstract class ClientSettings {
    /** the account */
    public abstract Account getAccount();

    /** the scopes */
    public abstract Set<String> e();
}
