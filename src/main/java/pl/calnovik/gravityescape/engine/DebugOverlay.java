/*
 * Draws a debug text overlay with libGDX: frame rates, GLProfiler counters, heap use and profiler
 * timer summaries right-aligned at the top right, and a key-value map at the top left. The font
 * and formatters exist only after init ran while the overlay was enabled. render draws only when
 * the overlay is enabled and the font exists; each time it does, it also ticks the shared profiler
 * and then resets the GL counters.
 */
package pl.calnovik.gravityescape.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.profiling.GLProfiler;

import com.badlogic.gdx.utils.Disposable;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import pl.calnovik.gravityescape.GameSettings;

/**
 * Debug overlay który się bardzo przydaje. <br>
 * W zależności od GameSettings domyślnie może być włączony od razu.
 */
public class DebugOverlay implements Disposable {

    private BitmapFont font;

    private GlyphLayout glyphLayout;
    private NumberFormat numberFormat;
    private HashMap<String, Object> values;

    private String glFormat;

    /**
     * Starts from GameSettings.debugByDefault; toggle flips it without creating the font, so
     * turning the overlay on later shows nothing until init runs again.
     */
    private boolean enabled = GameSettings.debugByDefault;


    protected DebugOverlay() {
        glyphLayout = new GlyphLayout();
    }

    public void init() {
        // Font i formatery tworzymy tylko gdy overlay jest włączony
        if (enabled && font == null) {
            font = new BitmapFont();
            font.setColor(Color.WHITE.cpy());
            // Pads integers to at least four digits: 60 frames per second prints as 0060.
            numberFormat = new DecimalFormat("#0000");
            // Width-7 float with no decimals, e.g. 1234.6 prints as "   1235".
            glFormat = "%7.0f";

            values = new HashMap<String, Object>();
        }
    }

    public void toggle() {
        enabled = !enabled;
    }

    private void addSettingLines(ArrayList<String> lines) {
        String key;

        // Iteration order follows the HashMap, not insertion, so left-column lines may change
        // order as keys are added.
        for (Iterator<String> it = values.keySet().iterator(); it.hasNext(); ) {
            key = it.next();
            lines.add(key + " " + values.get(key));
        }
    }

    private void addFpsLines(ArrayList<String> lines) {
        lines.add("Graph FPS " + numberFormat.format(Gdx.graphics.getFramesPerSecond()));
        lines.add("Physi  FPS " + numberFormat.format(Services.getFps().getFps()));
    }

    private void addGlLines(ArrayList<String> lines) {
        lines.add("GL calls " + numberFormat.format(GLProfiler.calls));
        lines.add("GL drawCalls " + numberFormat.format(GLProfiler.drawCalls));
        lines.add("GL shaderSwitches " + numberFormat.format(GLProfiler.shaderSwitches));
        lines.add("GL textureBindings " + numberFormat.format(GLProfiler.textureBindings));

        lines.add("GL vertex count " + numberFormat.format(GLProfiler.vertexCount.count));
        lines.add("GL vertex total " + String.format(glFormat, GLProfiler.vertexCount.total));
        lines.add("GL vertex average " + String.format(glFormat, GLProfiler.vertexCount.average));
        lines.add("GL vertex max " + String.format(glFormat, GLProfiler.vertexCount.max));
        lines.add("GL vertex min " + String.format(glFormat, GLProfiler.vertexCount.min));
    }

    private void addMemoryLines(ArrayList<String> lines) {
        Runtime runtime = Runtime.getRuntime();

        // Used heap is total minus free, in bytes, cut to whole megabytes by two integer
        // divisions: 52,428,800 bytes gives 50.
        int used = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024);
        lines.add("Memory Used MB " + numberFormat.format(used));
    }

    private void addRenderTimerLines(ArrayList<String> lines) {
        // Each public field of RenderTimers is read with get(null), so it must be a static String;
        // its value is the timer name looked up in the profiler.
        Field[] fields = RenderTimers.class.getFields();
        String name;

        for (Field field : fields) {
            try {
                name = (String) field.get(null);
                lines.add(name + " " + Services.getProfiler().getTimerSummary(name));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void addPhysicsTimerLines(ArrayList<String> lines) {
        Field[] fields = PhysicsTimers.class.getFields();
        String name;

        for (Field field : fields) {
            try {
                name = (String) field.get(null);
                lines.add(name + " " + Services.getProfiler().getTimerSummary(name));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public void render(SpriteBatch spriteBatch, float deltaTime) {
        if (enabled && font != null) {
            // Profiler timers tick only here, so they advance only while the overlay is drawn.
            Services.getProfiler().update(deltaTime);
            
            ArrayList<String> lines = new ArrayList<String>(23);
            
            addFpsLines(lines);
            lines.add(" ");
            addGlLines(lines);
            lines.add(" ");
            addMemoryLines(lines);
            lines.add(" ");
            addRenderTimerLines(lines);
            lines.add(" ");
            addPhysicsTimerLines(lines);

            String line;
            
            // Najpierw statystyki wyrównane do prawej
            spriteBatch.begin();
            
            for (int i = 0; i < lines.size(); i++) {
                line = lines.get(i);
                
                glyphLayout.setText(font, line);
                // Right-aligned with a 5 px margin using the measured glyph width; rows step down
                // 15 px from 5 px below the top, so row 3 sits at height minus 50.
                font.draw(spriteBatch, line, Gdx.app.getGraphics().getWidth() - glyphLayout.width - 5, Gdx.app.getGraphics().getHeight() - i * 15 - 5);
            }
            
            spriteBatch.end();
            
            // Potem wartości po lewej
            lines.clear();
            // Setting lines restart at row 0, so they share rows with the statistics but sit at
            // the left edge.
            addSettingLines(lines);
            
            spriteBatch.begin();

            for (int i = 0; i < lines.size(); i++) {
                line = lines.get(i);
                
                font.draw(spriteBatch, line, 5, Gdx.app.getGraphics().getHeight() - i * 15 - 5);
            }
            
            spriteBatch.end();
            
            // Resetujemy liczniki GL po wyrenderowaniu
            GLProfiler.reset();
        }
    }

    @Override
    public void dispose() {
        // The font exists only if init ran while enabled, hence the null check.
        if (font != null) font.dispose();
    }

}
