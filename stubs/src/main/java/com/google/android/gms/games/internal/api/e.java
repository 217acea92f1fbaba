// Stand-in for Play Games' failed UpdateAchievementResult (obfuscated name e), made by the first
// commit's d.java; local stand-in, no network.
package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievements;

final class e implements Achievements.UpdateAchievementResult {
    final Status status;

    e(d call, Status status) {
        this.status = status;
    }
}
