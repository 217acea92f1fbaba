// Stand-in for Play Games' increment-achievement call (obfuscated name c), made by the first
// commit's AchievementsImpl; local stand-in, no network.
package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;

final class c extends d {
    private final String id;
    private final int numSteps;

    c(AchievementsImpl achievements, String achievementId, GoogleApiClient client, String id, int numSteps) {
        super(achievementId, client);
        this.id = id;
        this.numSteps = numSteps;
    }

    @Override
    public void a(GamesClientImpl games) {
        games.increment(id, numSteps);
    }
}
