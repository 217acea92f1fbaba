package pl.calnovik.gravityescape.persistence;

import pl.calnovik.gravityescape.utils.LevelData;

public class LevelResult {
    private float parTime;
    private float time;
    private int coins;
    private int gems;
    private int moves;
    private int levelIndex;
    private LevelData icon;
    private LevelData lockedIcon;
    public LevelResult(float parTime, float currentTime, int levelIndex, int moves, int coins, int gems, LevelData icon, LevelData lockedIcon) {
        this.parTime = parTime;
        this.time = currentTime;
        this.levelIndex = levelIndex;
        this.moves = moves;
        this.coins = coins;
        this.gems = gems;
        this.icon = icon;
        this.lockedIcon = lockedIcon;
    }
    public int getCoins() {
        return coins;
    }

    /**
     * Each coin is worth 1000 and each gem 500, so 3 coins and 2 gems give 4000.
     */
    public int getScore() {
        return coins * 1000
                + gems * 500;
    }
    /**
     * Uses float division before ceil: 4000 / 20 * 10 = 2000. Time does not enter the rating. With
     * parTime 0, a positive score casts to Integer.MAX_VALUE and a zero score casts to 0.
     */
    public int getRating() {
        return (int)Math.ceil((getScore() / parTime) * 10);
    }
    public int getTotal() {
        return getScore() + getRating();
    }
    public float getParTime() {
        return parTime;
    }
    public float getTime() {
        return time;
    }
    public int getMoves() {
        return moves;
    }
    public int getLevelIndex() {
        return levelIndex;
    }

    public LevelData getIcon() {
        return icon;
    }
    public LevelData getLockedIcon() {
        return lockedIcon;
    }
    public int getGems() {
        return gems;
    }
}
