// Stand-in for Play Games' unlock-achievement call (obfuscated name b_2), made by the first
// commit's AchievementsImpl; local stand-in, no network.
package com.google.android.gms.games.internal.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.internal.GamesClientImpl;

final class b_2 extends d {
    private final String id;

    b_2(AchievementsImpl achievements, String achievementId, GoogleApiClient client, String id) {
        super(achievementId, client);
        this.id = id;
    }

    @Override
    public void a(GamesClientImpl games) {
        games.unlock(id);
    }
}
