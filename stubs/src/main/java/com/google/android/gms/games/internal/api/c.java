// Stand-in for Play Games' increment-achievement call (obfuscated name c), made by the first
// commit's AchievementsImpl; local stand-in, no network.
package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;

final class c extends d {
    private final String id;
    private final int numSteps;

    c(AchievementsImpl achievements, String achievementId, GoogleApiClient client, String id, int numSteps) {
        super(achievementId, client);
        this.id = id;
        this.numSteps = numSteps;
    }

    @Override
    public void a(com.google.android.gms.games.internal.c_2 games) {
        games.increment(id, numSteps);
    }
}
