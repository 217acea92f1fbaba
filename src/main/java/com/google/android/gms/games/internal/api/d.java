package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.w;

abstract class d extends com.google.android.gms.games.g {
    private final String b;

    public d(String achievementId, com.google.android.gms.common.api.n googleApiClient) {
        super(googleApiClient);
        this.b = achievementId;
    }

    @Override
    public w c(Status status) {
        return d(status);
    }

    public com.google.android.gms.games.achievement.c d(Status status) {
        return new e(this, status);
    }
}
