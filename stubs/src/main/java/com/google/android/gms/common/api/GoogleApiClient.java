// Stand-in for Play services' GoogleApiClient; local stand-in, no network.
// Connected only while the GameHelper stand-in is signed in; the Games calls run on its games client.
package com.google.android.gms.common.api;


import com.google.android.gms.games.internal.GamesClientImpl;
public class GoogleApiClient {
    public boolean connected;
    public final GamesClientImpl games = new GamesClientImpl();

    /** execute: runs the call on the games client at once. */
    public com.google.android.gms.games.g execute(com.google.android.gms.games.g call) {
        // This runs at once, while Play services queues the call instead.
        call.a(com.google.android.gms.games.c_2.a(this));
        return call;
    }

	public static interface ConnectionCallbacks {
	}

	public static interface OnConnectionFailedListener {
	}
}
