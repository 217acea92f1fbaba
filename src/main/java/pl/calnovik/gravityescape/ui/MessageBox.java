/*
 * Shows short text messages one at a time in a single label that fades in and out. enqueue shows a
 * text at once when idle and queues it otherwise. On each act call, MessageLabel reads and writes
 * the queue, elapsed and idle fields to time the fades and to pull the next text.
 */
package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

import pl.calnovik.gravityescape.game.graphics.FontFactory;

public class MessageBox {
    private final Label label;
    /**
     * Pending texts, shown first in, first out.
     */
    final ArrayList<String> queue = new ArrayList<String>();
    float elapsed;
    boolean idle;

    public MessageBox(AssetManager assets) {
        BitmapFont font = assets.get("fonts/CaviarDreams.ttf", FontFactory.class).getFont(32);
        // Copied so that the fading, which changes this colour's alpha, never touches the shared
        // WHITE constant.
        Color color = Color.WHITE.cpy();
        // The alpha starts at 0 here and is raised by MessageLabel during the first second.
        color.a = 0;
        Label.LabelStyle style = new Label.LabelStyle(font, color);

        idle = true;
        label = new MessageLabel(this, "", style);
    }

    /**
     * Returns the cell so that callers can adjust its layout further.
     */
    public Cell<Label> addTo(Table table) {
        return table.add(label).top().left();
    }

    final void showText(String text) {
        label.setText(text);
        elapsed = 0;
        idle = false;
    }

    public void enqueue(String text) {
        if (idle) {
            showText(text);
        } else {
            queue.add(text);
        }
    }

    /**
     * Drops pending texts and blanks the label, so the next enqueue shows its text at once.
     */
    public void clear() {
        queue.clear();
        label.setText("");
        idle = true;
    }
}
