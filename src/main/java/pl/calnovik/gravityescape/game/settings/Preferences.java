package pl.calnovik.gravityescape.game.settings;

/**
 * Play Games operations: signing in and out, and leaderboards and achievements addressed by id.
 */
public interface Preferences
{
	void showLeaderboard(String key);

	void incrementAchievement(String key, int number);

	void submitScore(String key, long number);

	void unlockAchievement(String key);

	void signIn();

	void signOut();

	void showAchievements();
}
