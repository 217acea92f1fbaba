/*
 * Implements Leaderboards: the intent overloads fill in -1 for each time span or scope they omit
 * and end in one call on c_2.a's result, while submitScore sends the score straight to the client
 * that c_2.a(client, false) yields, with no GoogleApiClient call.
 */
package com.google.android.gms.games.internal.api;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.c_2;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class LeaderboardsImpl implements Leaderboards {
    @Override
    public Intent getLeaderboardIntent(GoogleApiClient googleApiClient, String leaderboardId) {
        // Example: getLeaderboardIntent(client, id) becomes getLeaderboardIntent(client, id, -1,
        // -1).
        return getLeaderboardIntent(googleApiClient, leaderboardId, -1);
    }

    public Intent getLeaderboardIntent(GoogleApiClient googleApiClient, String leaderboardId, int timeSpan) {
        return getLeaderboardIntent(googleApiClient, leaderboardId, timeSpan, -1);
    }

    public Intent getLeaderboardIntent(GoogleApiClient googleApiClient, String leaderboardId, int timeSpan, int scope) {
        return c_2.a(googleApiClient).getLeaderboardIntent(leaderboardId, timeSpan, scope);
    }

    @Override
    public void submitScore(GoogleApiClient googleApiClient, String leaderboardId, long score) {
        // No tag is attached when the caller gives none.
        submitScore(googleApiClient, leaderboardId, score, null);
    }

    public void submitScore(GoogleApiClient googleApiClient, String leaderboardId, long score, String tag) {
        GamesClientImpl gamesClient = c_2.a(googleApiClient, false);
        // When no client comes back, nothing is submitted and the caller is not told.
        if (gamesClient != null) {
            // A RemoteException is caught here, so the game never sees it and that score is simply
            // not sent.
            try {
                gamesClient.submitScore(null, leaderboardId, score, tag);
            } catch (RemoteException e) {
                com.google.android.gms.games.internal.l.a("LeaderboardsImpl", "service died");
            }
        }
    }
}
