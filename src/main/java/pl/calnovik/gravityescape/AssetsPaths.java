/*
 * Groups asset paths by the type they are loaded as: each nested class pairs its String constants
 * with a getAssetsClass method naming that type. The paths carry their file extensions, except the
 * i18n bundle's base name.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * Paths of the game assets, grouped by asset type. LoadingScreen queues every public static String
 * field of each nested class as the type its getAssetsClass returns, so no other public field may
 * be added.
 */
public class AssetsPaths {

    public static class TextureAtlases {
        /**
         * GameScreen2 fetches the atlas by this same literal path, so both must change together.
         */
        public static final String GAME = "images/atlases/game.atlas";

        public static Class<TextureAtlas> getAssetsClass() {
            return TextureAtlas.class;
        }
    }

    public static class I18NBundles {
        /**
         * A base name: libGDX's bundle loading adds the locale suffix and the properties
         * extension.
         */
        public static final String GAME_STRINGS = "i18n/GameStrings";

        public static Class<I18NBundle> getAssetsClass() {
            return I18NBundle.class;
        }
    }

    /**
     * Loaded as text by ShaderLoader; only the shaders are minified.
     */
    public static class Strings {
        public static final String USED_CHARS = "data/usedCharsList.txt";
        public static final String MAIN_VERTEX_SHADER = "shaders/mainShader.vert";
        public static final String MAIN_FRAGMENT_SHADER = "shaders/mainShader.frag";

        public static Class<String> getAssetsClass() {
            return String.class;
        }
    }

    public static class Sounds {
        /**
         * Sounds mix mp3 and wav files; the extension is part of each path, so a re-encoded file
         * needs its constant changed.
         */
        public static final String CLICK = "sounds/click.mp3";
        public static final String TALK = "sounds/talk.mp3";
        public static final String GRAVITY_POINT_ACTIVE = "sounds/gravity-point-active.wav";
        public static final String LEVEL_SUCCESS = "sounds/level-success.mp3";
        public static final String LEVEL_FAIL = "sounds/level-fail.mp3";
        public static final String UE_LEAVING = "sounds/ue-leaving.mp3";
        public static final String BONUS_PICKUP = "sounds/bonus-pickup.mp3";
        public static final String SILENCE = "sounds/silence.mp3";

        public static Class<Sound> getAssetsClass() {
            return Sound.class;
        }
    }
}
