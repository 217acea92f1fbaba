/*
 * Keeps an achievement id next to a client that is passed to the superclass, and turns a Status
 * into an update result by wrapping this object and the status in a new e.
 */
package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;

abstract class d extends com.google.android.gms.games.g {
    private final String b;

    public d(String achievementId, GoogleApiClient googleApiClient) {
        super(googleApiClient);
        this.b = achievementId;
    }

    @Override
    public Result c(Status status) {
        return d(status);
    }

    /**
     * c delegates here, so both methods give the same kind of result, and each call builds a new e
     * instance.
     */
    public Achievements.UpdateAchievementResult d(Status status) {
        return new e(this, status);
    }
}
