// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener (obfuscated name r);
// local stand-in, only a type for the first commit's plus/e.java.
package com.google.android.gms.common.api;

public interface r {
}
