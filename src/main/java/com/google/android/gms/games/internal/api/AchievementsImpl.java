package com.google.android.gms.games.internal.a;

import android.content.Intent;

import com.google.android.gms.games.c_2;

public final class a_2 implements com.google.android.gms.games.achievement.b_2 {
    @Override
    public Intent a(com.google.android.gms.common.api.n googleApiClient) {
        return c_2.a(googleApiClient).c();
    }

    @Override
    public void a(com.google.android.gms.common.api.n googleApiClient, String achievementId) {
        googleApiClient.b(new b_2(this, achievementId, googleApiClient, achievementId));
    }

    @Override
    public void a(com.google.android.gms.common.api.n googleApiClient, String achievementId, int numSteps) {
        googleApiClient.b(new c(this, achievementId, googleApiClient, achievementId, numSteps));
    }
}
