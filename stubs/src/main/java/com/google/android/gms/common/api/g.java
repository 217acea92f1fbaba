// Stand-in for Play services' Api.ClientBuilder (obfuscated name g); local stand-in, only what the
// first commit's plus/e.java needs to compile.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
public abstract class g<A, O> {
    public abstract int a();

    public abstract A a(Context context, Looper looper, ClientSettings settings, O options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
}
