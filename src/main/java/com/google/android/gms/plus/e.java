/*
 * Builds the plus-side client object from connection settings. a() always reports the fixed value
 * 2. The factory method fills in default options when none are given, then packs the account name,
 * a value built by wc.a from the settings, the option strings and the calling package into a
 * PlusSession for the new client.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.b.wc;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;

final class e extends com.google.android.gms.common.api.g<com.google.android.gms.plus.internal.g, f> {
    @Override
    public int a() {
        return 2;
    }

    @Override
    public com.google.android.gms.plus.internal.g a(Context context, Looper looper,
            ClientSettings settings, f options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // A null options object is swapped for a fresh f so that options.b can be read below
        // without a null check.
        if (options == null) {
            options = new f();
        }
        // The package name is passed twice, the second String array is always empty, and the
        // argument after them is always null.
        return new com.google.android.gms.plus.internal.g(context, looper, settings, new PlusSession(settings.getAccount().name, wc.a(settings.e()), options.b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()), callbacks, listener);
    }
}
