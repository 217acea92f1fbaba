/*
 * Holds string settings in a map; the social hub URL accessors are thin wrappers over put and get
 * with one fixed key.
 */
package pl.calnovik.gravityescape.settings;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;

public class SettingsStore {
    private final static String TAG = SettingsStore.class.getSimpleName();

    private HashMap<String, String> values;

    public SettingsStore()
    {
        values = new HashMap<String, String>();
    }

    public void put(String key, String value)
    {
        if(values != null)
            values.put(key, value);
        else
            Gdx.app.error(TAG, "HashMapa jest nullem. Wstawiane wartosci. key "+ key + " value: "+ value);
    }

    // Returns null for missing or empty values
    public String get(String key)
    {
        if(values != null)
        {
            String v = values.get(key);
            if(v != null && !v.equals(""))
                return v;
        }

        // Every null result is logged as an error, including a key that was simply never set.
        Gdx.app.error(TAG, "zwrocono null dla klucza "+ key);
        return null;
    }

    public String getSocialHubUrl()
    {
        return get("social_hub_url");
    }

    public void setSocialHubUrl(String url)
    {
        // Storing an empty URL makes getSocialHubUrl return null afterwards.
        put("social_hub_url", url);
    }

    @Override
    public String toString() {
        String str = "";
        // Lines follow HashMap iteration order, not insertion order; an empty map gives an empty
        // string.
        for(String key : values.keySet())
            str += key + "\n______value______ " + values.get(key) + "\n";

        return str;
    }
}
