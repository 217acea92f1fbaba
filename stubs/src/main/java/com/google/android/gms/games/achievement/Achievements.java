// Stand-in for Play Games' Achievements interface; local
// stand-in, no network. The first commit's AchievementsImpl implements it.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

public interface Achievements {
    Intent getAchievementsIntent(GoogleApiClient client);

    void unlock(GoogleApiClient client, String achievementId);

    void increment(GoogleApiClient client, String achievementId, int numSteps);

	public static interface UpdateAchievementResult extends Result {
	}
}
