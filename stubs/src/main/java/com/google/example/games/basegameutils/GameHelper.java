// Stand-in for the Play Games sample's GameHelper; local stand-in, no
// network. Signed out at start and never signs in on its own; a sign-in the user asks for
// succeeds at once; sign-out signs out.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    private final GoogleApiClient client = new GoogleApiClient();
    private GameHelper.GameHelperListener listener;

    public GameHelper(Activity activity, int clients) {
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setup(GameHelper.GameHelperListener listener) {
        this.listener = listener;
    }

    /** setConnectOnStart: no silent sign-in here, so nothing follows from it. */
    public void setConnectOnStart(boolean connectOnStart) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
    }

    public GoogleApiClient getApiClient() {
        return client;
    }

    public boolean isSignedIn() {
        return client.connected;
    }

    public void beginUserInitiatedSignIn() {
        // This signs in at once, with no account picker, consent screen or network, while the
        // sample's GameHelper connects the client and may show a resolution.
        client.connected = true;
        if (listener != null) {
            listener.onSignInSucceeded();
        }
    }

    public void signOut() {
        client.connected = false;
    }

	public static interface GameHelperListener {
	    void onSignInFailed();

	    void onSignInSucceeded();
	}
}
