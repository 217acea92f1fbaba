// Stand-in for Play Games' Games entry point; local stand-in, no network. Its Leaderboards and
// Achievements are the first commit's own LeaderboardsImpl and AchievementsImpl, which reach the
// games client stand-in (GamesClientImpl).
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.internal.api.AchievementsImpl;
import com.google.android.gms.games.internal.api.LeaderboardsImpl;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    public static final Leaderboards Leaderboards = new LeaderboardsImpl();
    public static final Achievements Achievements = new AchievementsImpl();

    private Games() {
    }
}
