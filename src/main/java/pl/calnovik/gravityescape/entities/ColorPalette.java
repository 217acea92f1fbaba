/*
 * Generates a random colour scheme: a foreground with enough luminance and a background reaching a
 * set contrast ratio against it, then five hue-shifted variants of each. Both constructors log the
 * seed before generating, so a logged palette can be rebuilt from that seed. nextForeground,
 * nextBackground and nextColorPair then pick from the lists with the same Random. The static
 * helpers convert HSV to Color, compute luminance and contrast, and find a bright colour that
 * stands out from a given one.
 */
package pl.calnovik.gravityescape.entities;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.Random;

import pl.calnovik.gravityescape.GameSettings;

/**
 * Color utils
 */
public class ColorPalette {
    private static final String tag = ColorPalette.class.getSimpleName();
    
    private ArrayList<Color> foreground;
    private ArrayList<Color> background;
    /**
     * Index of the previous pick; starting at 0 means the first nextForeground or nextBackground
     * call never returns entry 0 while the list holds more than one colour.
     */
    private int lastForeground = 0;
    private int lastBackground = 0;
    
    private Random random;
    
    public ColorPalette() {
        this.random = new Random();
        
        // A seed is drawn and set back on the same generator, so the logged value reproduces this
        // exact palette through the seeded constructor.
        long seed = this.random.nextLong();
        Gdx.app.debug(ColorPalette.tag, "seed: " + seed);
        this.random.setSeed(seed);
        this.generate();
    }
    
    public ColorPalette(long seed) {
        Gdx.app.debug(ColorPalette.tag, "seed: " + seed);
        this.random = new Random(seed);
        this.generate();
    }
    
    private void generate() {
        // Generate new foreground/background with enough contrast between them
        float fgSaturation = 70 + this.random.nextInt(31);
        // The initial background saturation and brightness lie between 0 and the foreground's
        // value, so they start no higher than it.
        float bgSaturation = this.random.nextInt((int) fgSaturation + 1);
        
        float fgBlightess = 70 + this.random.nextInt(31);
        float bgBrightness = this.random.nextInt((int)fgBlightess + 1);
        
        float fgHue = this.random.nextInt(360);
        Color foregroundColor = hsvToColor(fgHue, fgSaturation, fgBlightess);
        
        // Rerolls hue, saturation and brightness until luminance is at least 0.3; pure blue at
        // full brightness, for instance, gives only 0.0722.
        while (luminance(foregroundColor) < 0.3f) {
            fgHue = this.random.nextInt(360);
            fgSaturation = 70 + this.random.nextInt(31);
            fgBlightess = 70 + this.random.nextInt(31);
            
            foregroundColor = hsvToColor(fgHue, fgSaturation, fgBlightess);
        }
        
        Gdx.app.debug(ColorPalette.tag, "Foreground H:" + fgHue + " S:" + fgSaturation + " B:" + fgBlightess);
        
        float bgHue = (fgHue + 90) % 360;
        Color backgroundColor = hsvToColor(bgHue, bgSaturation, bgBrightness);
        
        float mcrr = 5.2f;
        int tries = 0;
        
        while (contrastRatio(foregroundColor, backgroundColor) < mcrr) {
            
            // After nine failed background attempts only the foreground hue is rerolled, keeping
            // its saturation and brightness, and the count restarts.
            if (tries > 8) {
                Gdx.app.debug(ColorPalette.tag, "Can't find matching background, reset foreground");
                // Try picking new foreground
                fgHue = this.random.nextInt(360);
                foregroundColor = hsvToColor(fgHue, fgSaturation, fgBlightess);
                
                tries = 0;
            }
            
            // Each retry moves the background hue a further 0 to 89 degrees and picks saturation
            // 25 to 100.
            bgHue = (bgHue + this.random.nextInt(90)) % 360;
            bgSaturation = 25 + this.random.nextInt(76);
            bgBrightness = 20 + this.random.nextInt(81); // Avoid too dark colors

            backgroundColor = hsvToColor(bgHue, bgSaturation, bgBrightness);
            
            tries++;
        }
        
        Gdx.app.debug(ColorPalette.tag, "Background H:" + bgHue + " S:" + bgSaturation + " B:" + bgBrightness);
        
        Gdx.app.debug(ColorPalette.tag, "ForegroundColor " + foregroundColor + " ForegroundLuma " + ColorPalette.luminance(foregroundColor));
        Gdx.app.debug(ColorPalette.tag, "BackgroundColor " + backgroundColor + " BackgroundLuma " + ColorPalette.luminance(backgroundColor));
        Gdx.app.debug(ColorPalette.tag, "F/B luma ratio " + ColorPalette.contrastRatio(foregroundColor, backgroundColor));
        
        this.foreground = new ArrayList<Color>();
        this.background = new ArrayList<Color>();
        
        for (int i = 0; i < 5; i++) {
            this.foreground.add(hsvToColor((fgHue + i * 10) % 360, fgSaturation, fgBlightess));
        }
        
        // Five backgrounds 10 degrees apart. If the first background already passed, its
        // saturation or brightness may sit below 25 or 20, and each entry raises it by 10 until
        // that floor is reached, e.g. brightness 3 gives 13, 23, 23, 23, 23.
        for (int i = 0; i < 5; i++) {
            float hue = (bgHue + i * 10) % 360;
            
            if (bgSaturation < 25) {
                bgSaturation += 10;
            }
            
            if (bgBrightness < 20) {
                bgBrightness += 10;
            }
                
            this.background.add(hsvToColor(hue, bgSaturation, bgBrightness));
        }
        
        if (GameSettings.debug) {
            this.logPalette();
        }
    }
    
    public static Color pickContrastingColor(Color color) {
        Color contrasting = new Color(0.5f, 0.5f, 0.5f, 1);
        
        Random rand = new Random();
               
        float mcrr = 5.2f;
        int tries = 0;
        
        // Tries bright colours with saturation and value 81 to 100, and relaxes the target ratio
        // by 0.2 after every nine misses until a colour passes.
        while (contrastRatio(contrasting, color) < mcrr) {
            if (tries > 8) {
                mcrr -= 0.2f;
                tries = 0;
            }
            
            int h = rand.nextInt(360);
            int s = 81 + rand.nextInt(20);
            int v = 81 + rand.nextInt(20);
            
            contrasting = ColorPalette.hsvToColor(h, s, v);
            
            tries++;
        }
        
        return contrasting;
    }
    
    /**
     * Ratio of the lighter luminance plus 0.05 to the darker plus 0.05, so argument order does not
     * matter and results run from 1 for equal colours to 21 for white against black.
     */
    public static float contrastRatio(Color c1, Color c2) {
        float l1 = ColorPalette.luminance(c1);
        float l2 = ColorPalette.luminance(c2);
        
        float mcrr;
        
        if (l1 > l2) {
            mcrr = (l1 + 0.05f) / (l2 + 0.05f);
        } else {
            mcrr = (l2 + 0.05f) / (l1 + 0.05f);
        }
        
        return mcrr;
    }
    
    public static float luminance(Color color) {
        // Raises each channel to the power 2.2 and weights it; the weights sum to 1, so white
        // gives 1 and black 0.
        return (float) (0.2126f * Math.pow(color.r, 2.2f) + 0.7152f * Math.pow(color.g, 2.2f) + 0.0722f * Math.pow(color.b, 2.2f));
    }
    
    /**
     * Takes hue in degrees and saturation and value in percent; e.g. (120, 100, 100) gives h 1/3,
     * sector i 2, f 0, p 0, t 0, and so Color(0, 1, 0).
     */
    public static Color hsvToColor(float h, float s, float v) {
        h = (h % 361) / 360;
        s = (s % 101) / 100;
        v = (v % 101) / 100;
        
        int i = (int) (h * 6);
        float f = h * 6 - i;
        float p = v * (1 - s);
        float q = v * (1 - f * s);
        float t = v * (1 - (1 - f) * s);
        
        Color result;
        
        switch (i) {
            case 0:
                result = new Color(v, t, p, 1);
                break;
            case 1:
                result = new Color(q, v, p, 1);
                break;
            case 2:
                result = new Color(p, v, t, 1);
                break;
            case 3:
                result = new Color(p, q, v, 1);
                break;
            case 4:
                result = new Color(t, p, v, 1);
                break;
            case 5:
                result = new Color(v, p, q, 1);
                break;
            default:
                result = new Color(0, 0, 0, 1);
        }
        
        return result;
    }
    
    public Color[] nextColorPair() {
        Color[] result = new Color[2];
        
        int first = this.random.nextInt(this.foreground.size());
        result[0] = this.foreground.get(first);
        
        // An offset of 3 over the five entries always picks a different colour from the first,
        // e.g. index 4 pairs with index 2.
        int second = (first + 3) % this.foreground.size();
        result[1] = this.foreground.get(second);
        
        return result;
    }
    
    private void logPalette() {
        for (Color item : this.foreground) {
            Gdx.app.debug(ColorPalette.tag, "FG:" + item);
        }
        for (Color item : this.background) {
            Gdx.app.debug(ColorPalette.tag, "BG:" + item);
        }
    }
    
    public Color nextForeground() {
        int idx = this.random.nextInt(this.foreground.size());
        
        while (this.foreground.size() > 1 && idx == this.lastForeground) {
            idx = this.random.nextInt(this.foreground.size());
        }
        
        this.lastForeground = idx;
        
        return this.foreground.get(idx);
    }
    
    public Color nextBackground() {
        int idx = this.random.nextInt(this.background.size());
        
        while (this.background.size() > 1 && idx == this.lastBackground) {
            idx = this.random.nextInt(this.background.size());
        }
        
        this.lastBackground = idx;
        
        return this.background.get(idx);
    }
}
