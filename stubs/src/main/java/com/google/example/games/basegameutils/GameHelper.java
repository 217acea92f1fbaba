// Stand-in for the Play Games sample's GameHelper (obfuscated name a_2); local stand-in, no
// network. Signed out at start and never signs in on its own; a sign-in the user asks for
// succeeds at once; sign-out signs out.
package com.google.a.a.a;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.n;

public class a_2 {
    private final n client = new n();
    private c listener;

    public a_2(Activity activity, int clients) {
    }

    /** enableDebugLog */
    public void a(boolean enabled) {
    }

    /** setup */
    public void a(c listener) {
        this.listener = listener;
    }

    /** setConnectOnStart: no silent sign-in here, so nothing follows from it. */
    public void c(boolean connectOnStart) {
    }

    /** onStart */
    public void a(Activity activity) {
    }

    /** onStop */
    public void d() {
    }

    /** onActivityResult */
    public void a(int requestCode, int responseCode, Intent data) {
    }

    /** getApiClient */
    public n b() {
        return client;
    }

    /** isSignedIn */
    public boolean c() {
        return client.connected;
    }

    /** beginUserInitiatedSignIn */
    public void f() {
        client.connected = true;
        if (listener != null) {
            listener.b();
        }
    }

    /** signOut */
    public void e() {
        client.connected = false;
    }
}
