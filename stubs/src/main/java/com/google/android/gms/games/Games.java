// Stand-in for Play Games' Games entry point; local stand-in, no network. Its Leaderboards and
// Achievements are the first commit's own LeaderboardsImpl (internal.a.k) and AchievementsImpl
// (internal.a.a_2), which reach the games client stand-in (internal.c_2).
package com.google.android.gms.games;

public final class Games {
    public static final com.google.android.gms.games.c.a_2 Leaderboards = new com.google.android.gms.games.internal.a.k();
    public static final com.google.android.gms.games.achievement.b_2 Achievements = new com.google.android.gms.games.internal.a.a_2();

    private Games() {
    }
}
