/*
 * Implements Achievements by delegation: the intent comes from the object c_2.a returns for the
 * client, and unlock and increment each build a b_2 or c from the achievement id and hand it to
 * googleApiClient.execute.
 */
package com.google.android.gms.games.internal.api;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.c_2;

public final class AchievementsImpl implements Achievements {
    @Override
    public Intent getAchievementsIntent(GoogleApiClient googleApiClient) {
        return c_2.a(googleApiClient).getAchievementsIntent();
    }

    @Override
    public void unlock(GoogleApiClient googleApiClient, String achievementId) {
        // The PendingResult that execute returns is dropped, so unlock returns at once and its
        // outcome never reaches the caller; increment behaves the same way.
        googleApiClient.execute(new b_2(this, achievementId, googleApiClient, achievementId));
    }

    @Override
    public void increment(GoogleApiClient googleApiClient, String achievementId, int numSteps) {
        googleApiClient.execute(new c(this, achievementId, googleApiClient, achievementId, numSteps));
    }
}
