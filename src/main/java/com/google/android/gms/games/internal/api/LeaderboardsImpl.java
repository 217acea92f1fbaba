package com.google.android.gms.games.internal.a;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.c_2;

public final class k implements com.google.android.gms.games.c.a_2 {
    @Override
    public Intent a(com.google.android.gms.common.api.n googleApiClient, String leaderboardId) {
        return a(googleApiClient, leaderboardId, -1);
    }

    public Intent a(com.google.android.gms.common.api.n googleApiClient, String leaderboardId, int timeSpan) {
        return a(googleApiClient, leaderboardId, timeSpan, -1);
    }

    public Intent a(com.google.android.gms.common.api.n googleApiClient, String leaderboardId, int timeSpan, int scope) {
        return c_2.a(googleApiClient).a(leaderboardId, timeSpan, scope);
    }

    @Override
    public void a(com.google.android.gms.common.api.n googleApiClient, String leaderboardId, long score) {
        a(googleApiClient, leaderboardId, score, null);
    }

    public void a(com.google.android.gms.common.api.n googleApiClient, String leaderboardId, long score, String tag) {
        com.google.android.gms.games.internal.c_2 gamesClient = c_2.a(googleApiClient, false);
        if (gamesClient != null) {
            try {
                gamesClient.a(null, leaderboardId, score, tag);
            } catch (RemoteException e) {
                com.google.android.gms.games.internal.l.a("LeaderboardsImpl", "service died");
            }
        }
    }
}
