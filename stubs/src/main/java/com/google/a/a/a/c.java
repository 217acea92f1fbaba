// Stand-in for the Play Games sample's GameHelper.GameHelperListener (obfuscated name c); local
// stand-in, no network.
package com.google.a.a.a;

public interface c {
    /** onSignInFailed */
    void a();

    /** onSignInSucceeded */
    void b();
}
