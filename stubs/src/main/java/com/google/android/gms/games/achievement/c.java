// Stand-in for Play Games' Achievements.UpdateAchievementResult (obfuscated name achievement.c);
// local stand-in, only a type for the first commit's internal/a/d.java.
package com.google.android.gms.games.achievement;

public interface c extends com.google.android.gms.common.api.w {
}
