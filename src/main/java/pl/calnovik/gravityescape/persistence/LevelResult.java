/*
 * Holds the outcome of one finished level, set once through the constructor and never changed
 * since there are no setters: times, deaths, moves, coins, gems and the current and next
 * LevelData. Score, rating and total are computed from those fields on each call.
 */
package pl.calnovik.gravityescape.persistence;

import pl.calnovik.gravityescape.utils.LevelData;

public class LevelResult {
    private float elapsedTime;
    private float parTime;
    private int coins;
    private int gems;
    private int moves;
    private int deaths;
    private LevelData level;
    private LevelData nextLevel;
    /**
     * Argument order is deaths, moves, coins, gems, which differs from the field order; swapped
     * int arguments still compile.
     */
    public LevelResult(float elapsedTime, float parTime, int deaths, int moves, int coins, int gems, LevelData level, LevelData nextLevel) {
        this.elapsedTime = elapsedTime;
        this.parTime = parTime;
        this.deaths = deaths;
        this.moves = moves;
        this.coins = coins;
        this.gems = gems;
        this.level = level;
        this.nextLevel = nextLevel;
    }
    public int getCoins() {
        return coins;
    }

    /**
     * Example: 3 coins and 2 gems give 3000 + 1000 = 4000.
     */
    public int getScore() {
        return coins * 1000
                + gems * 500;
    }
    /**
     * Uses float division before ceil: 4000 / 20 * 10 = 2000. The par time does not enter the
     * rating. With elapsedTime 0, a positive score casts to Integer.MAX_VALUE and a zero score
     * casts to 0.
     */
    public int getRating() {
        return (int)Math.ceil((getScore() / elapsedTime) * 10);
    }
    /**
     * With the rating example, 4000 + 2000 = 6000.
     */
    public int getTotal() {
        return getScore() + getRating();
    }
    public float getElapsedTime() {
        return elapsedTime;
    }
    public float getParTime() {
        return parTime;
    }
    public int getMoves() {
        return moves;
    }
    public int getDeaths() {
        return deaths;
    }

    public LevelData getLevel() {
        return level;
    }
    public LevelData getNextLevel() {
        return nextLevel;
    }
    public int getGems() {
        return gems;
    }
}
