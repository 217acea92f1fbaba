/*
 * Reads per-chapter unlock data from an XML file in internal storage and fills two caller-supplied
 * maps keyed by chapter number. One map gets the bonus list and the other the available list. Each
 * child of the root element gives one entry in each map, and parseIntArray turns the bracketed
 * list attributes into Integer arrays.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.XmlReader;

import java.io.IOException;
import java.util.HashMap;

public class UnlockLoader {

    /**
     * Public, non-final statics. The attribute key for the available list is spelled
     * "availableues", and the file must use that exact spelling.
     */
    public static String LIST_KEY = "unlocklist";
    public static String UNLOCK_KEY = "unlock";
    public static String CHAPTER_KEY = "chapter";
    public static String BONUS_KEY = "bonus";
    public static String AVAILABLE_KEY = "availableues";
    public static String FILE_PATH = "data/chaptersUnlocks.txt";

    public static void loadUnlocks(HashMap<Integer, Integer[]> bonuses, HashMap<Integer, Integer[]> available) {

        XmlReader parser = new XmlReader();
        try
        {
            XmlReader.Element root = parser.parse(Gdx.files.internal(FILE_PATH));
            // A chapter that appears twice overwrites its earlier entries in both maps, because
            // put replaces the value.
            for (int i = 0; i < root.getChildCount(); i++)
            {
                XmlReader.Element mainChild = root.getChild(i);
                // A non-numeric attribute makes parseInt throw NumberFormatException. The method
                // catches only IOException, so that exception escapes.
                int chapterInt = Integer.parseInt(mainChild.getAttribute(CHAPTER_KEY));
                Integer[] bonus = parseIntArray(mainChild.getAttribute(BONUS_KEY));
                Integer[] availableBalls = parseIntArray(mainChild.getAttribute(AVAILABLE_KEY));
                bonuses.put(chapterInt, bonus);
                available.put(chapterInt, availableBalls);
            }
        }
        catch (IOException e)
        {
            // On an IOException, the stack trace is printed and the maps keep any entries already
            // added.
            e.printStackTrace();
        }
    }

    // Parses a list written as "[1, 2, 3]".
    private static Integer[] parseIntArray(String strArray) {
        // For "[4, 7]", removing the brackets leaves "4, 7", which splits into "4" and "7". The
        // separator must be a comma followed by one space: "4,7" stays one piece and fails to
        // parse. An empty "[]" gives a single empty string, and parseInt then throws.
        String[] strSplitArray = strArray.replaceAll("\\[|\\]", "").split(", ");
        Integer[] intArray = new Integer[strSplitArray.length];
        for(int i = 0; i < strSplitArray.length; i++) {
            intArray[i] = Integer.parseInt(strSplitArray[i].trim());
        }
        return intArray;
    }

}
