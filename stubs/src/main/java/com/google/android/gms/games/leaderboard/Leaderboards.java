// Stand-in for Play Games' Leaderboards interface; local stand-in, no
// network. The first commit's LeaderboardsImpl implements it.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Leaderboards {
    Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId);

    void submitScore(GoogleApiClient client, String leaderboardId, long score);

}
