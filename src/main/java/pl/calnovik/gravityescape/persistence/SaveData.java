/*
 * Keeps per-chapter save data in memory: level progress, stars and scores, loaded from a
 * MapProgressStore named saveFile in LOCAL storage at construction. The update methods change only
 * the loaded ChapterData and keep the higher value; nothing reaches storage until save is called.
 * Progress lookup and updates find chapters by id and ignore world -1, while the unlock and
 * completion checks index the list by position.
 */
package pl.calnovik.gravityescape.persistence;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

import pl.calnovik.gravityescape.GameSettings;
import pl.calnovik.gravityescape.utils.ChapterData;

public class SaveData {

    private MapProgressStore saveFile;

    private ArrayList<ChapterData> chapters;

    private static final String TAG = SaveData.class.getSimpleName();

    public SaveData() {
        // Loading here sets chapters before any other method runs; findChapter iterates it
        // directly.
        saveFile = new MapProgressStore("saveFile", FileLocation.LOCAL);
        load();
    }

    public void save() {
        saveFile.save(chapters);
    }

    public void load() {
        chapters = saveFile.load();
    }

    /**
     * Returns 0 for world -1, for an id with no chapter, and for a level at or past the chapter's
     * level count.
     */
    public float getProgress(int world, int level) {
        if(world != -1) {
            ChapterData chapter = findChapter(world);
            if(chapter != null && chapter.getLevelCount() > level)  {
                return chapter.getProgressArray()[level];
            }
        }
        return 0;
    }

    /**
     * Keeps the larger of the stored and the new progress. A smaller value never replaces a stored
     * one.
     */
    public void setProgress(int world, int level, float progress) {
        if(world != -1) {
            ChapterData chapter = findChapter(world);
            if(chapter != null && chapter.getLevelCount() > level) {
                if(chapter.getProgressAt(level) < progress)
                    chapter.setProgress(level, progress);
            } else Gdx.app.debug(TAG, "Brak chapteru o indexie " + world);
        }
    }

    /**
     * Example: with 2 stars stored, a new 3 stores 3 and a new 1 leaves 2. A missing chapter is
     * only logged at debug level.
     */
    public void updateStars(int world, int level, int stars) {
        if(world != -1) {
            ChapterData chapter = findChapter(world);
            if(chapter != null && chapter.getLevelCount() > level) {
                if(chapter.getStars(level) < stars)
                    chapter.setStars(level, stars);
            } else Gdx.app.debug(TAG, "Brak chapteru o indexie " + world);
        }
    }

    /**
     * Score only rises, like stars and progress.
     */
    public void updateScore(int world, int level, int score) {
        if(world != -1) {
            ChapterData chapter = findChapter(world);
            if(chapter != null && chapter.getLevelCount() > level) {
                if(chapter.getScore(level) < score)
                    chapter.setScore(level, score);
            } else Gdx.app.debug(TAG, "Brak chapteru o indexie " + world);
        }
    }

    /**
     * Returns the list itself, not a copy, so changes callers make to it are what save writes.
     */
    public ArrayList<ChapterData> getChapters() {
        return chapters;
    }

    /**
     * Linear search that returns the first chapter with the id, or null when none matches.
     */
    private ChapterData findChapter(int id) {
        for(ChapterData chapter : chapters) {
            if(chapter.getId() == id)
                return chapter;
        }
        return null;
    }

    /**
     * Chapters are indexed by list position here, not by getId as in findChapter. Level 0 of world
     * w opens once the last level of world w-1 is played; world 0 level 0 is always open.
     * Progress [12.5, 0, 0] unlocks levels 0 and 1 only.
     */
    public boolean isUnlocked(int world, int level) {
        boolean unlocked = true;
        // Brak odblokowywania
        if(!GameSettings.unlockAll) {
            if(world != 0 || level != 0) {
                if(level == 0)  {
                    float[] previous = chapters.get(world - 1).getProgressArray();
                    unlocked = previous[previous.length - 1] > 0;
                } else {
                    boolean isCurrentPlayed = chapters.get(world).getProgressArray()[level] > 0;
                    boolean isPrevPlayed = chapters.get(world).getProgressArray()[level - 1] > 0;
                    unlocked = isCurrentPlayed || isPrevPlayed;
                }
            }
        }
        return unlocked;
    }
    /**
     * A chapter counts as complete once every level has non-zero progress. Like isUnlocked it
     * indexes chapters by list position, and unlockAll makes it always true.
     */
    public boolean isChapterComplete(int world) {
        if(!GameSettings.unlockAll) {
            for(int i = 0; i < chapters.get(world).getProgressArray().length; i++) {
                if(chapters.get(world).getProgressArray()[i] == 0) return false;
            }
        }
        return true;
    }
}
