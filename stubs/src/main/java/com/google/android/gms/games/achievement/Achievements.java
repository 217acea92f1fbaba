// Stand-in for Play Games' Achievements interface (obfuscated name achievement.b_2); local
// stand-in, no network. The first commit's internal.a.a_2 implements it.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.n;

public interface b_2 {
    /** getAchievementsIntent */
    Intent a(n client);

    /** unlock */
    void a(n client, String achievementId);

    /** increment */
    void a(n client, String achievementId, int numSteps);

    default Intent getAchievementsIntent(n client) {
        return a(client);
    }
}
