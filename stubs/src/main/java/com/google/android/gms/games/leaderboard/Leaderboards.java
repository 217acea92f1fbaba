// Stand-in for Play Games' Leaderboards interface (obfuscated name c.a_2); local stand-in, no
// network. The first commit's internal.a.k implements it.
package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.n;

public interface a_2 {
    /** getLeaderboardIntent */
    Intent a(n client, String leaderboardId);

    /** submitScore */
    void a(n client, String leaderboardId, long score);

    default Intent getLeaderboardIntent(n client, String leaderboardId) {
        return a(client, leaderboardId);
    }
}
