// Stand-in for Play Games' failed UpdateAchievementResult (obfuscated name e), made by the first
// commit's d.java; local stand-in, no network.
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

final class e implements com.google.android.gms.games.achievement.c {
    final Status status;

    e(d call, Status status) {
        this.status = status;
    }
}
