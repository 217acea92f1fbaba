// Stand-in for Play Games' games client; local stand-in, no
// network. Keeps the submitted scores and the achievements' state, and gives the intents of the
// stand-in screens: action SHOW_LEADERBOARD with the leaderboard id extra, or SHOW_ACHIEVEMENTS.
package com.google.android.gms.games.internal;

import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class GamesClientImpl {
    public static final String SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    public final Map<String, Long> scores = new HashMap<>();
    public final Set<String> unlocked = new HashSet<>();
    public final Map<String, Integer> steps = new HashMap<>();

    /** The leaderboard screen's intent. */
    public Intent getLeaderboardIntent(String leaderboardId, int timeSpan, int collection) {
        // The timeSpan and collection arguments are ignored, while Play Games opens a view chosen
        // by them.
        return new Intent(SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    /** The achievements screen's intent. */
    public Intent getAchievementsIntent() {
        return new Intent(SHOW_ACHIEVEMENTS);
    }

    /** submitScore: keeps the last score submitted to each leaderboard. */
    public void submitScore(com.google.android.gms.games.g callback, String leaderboardId, long score, String tag) throws android.os.RemoteException {
        // The callback and tag are ignored, and each submission replaces the last, while Play
        // Games sends scores to its servers.
        scores.put(leaderboardId, score);
    }

    public void unlock(String achievementId) {
        unlocked.add(achievementId);
    }

    public void increment(String achievementId, int numSteps) {
        steps.merge(achievementId, numSteps, Integer::sum);
    }
}
