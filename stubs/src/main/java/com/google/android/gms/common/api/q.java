// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks (obfuscated name q); local
// stand-in, only a type for the first commit's plus/e.java.
package com.google.android.gms.common.api;

public interface q {
}
