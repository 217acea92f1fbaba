// Stand-in for Google+'s PlusSession; local stand-in, only what the first commit's plus/e.java
// needs to compile.
package com.google.android.gms.plus.internal;

public class PlusSession {
    public PlusSession(String accountName, String[] scopes, String[] visibleActivities, String[] requiredFeatures,
            String packageForAuth, String callingPackage, String applicationName, PlusCommonExtras extras) {
    }
}
