// Stand-in for Play Games' unlock-achievement call (obfuscated name b_2), made by the first
// commit's AchievementsImpl (a_2); local stand-in, no network.
package com.google.android.gms.games.internal.a;

final class b_2 extends d {
    private final String id;

    b_2(a_2 achievements, String achievementId, com.google.android.gms.common.api.n client, String id) {
        super(achievementId, client);
        this.id = id;
    }

    @Override
    public void a(com.google.android.gms.games.internal.c_2 games) {
        games.unlock(id);
    }
}
