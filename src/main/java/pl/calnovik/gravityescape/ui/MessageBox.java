package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.e.a.b.ad;
import com.badlogic.gdx.e.a.b.p;
import com.badlogic.gdx.e.a.b.q;

import java.util.ArrayList;

import pl.calnovik.gravityescape.game.graphics.FontFactory;

/**
 * Shows one text at a time. Texts enqueued while one is showing wait in the queue in arrival
 * order, and MessageLabel advances them.
 */
public class MessageBox {
    private final p label;
    final ArrayList<String> queue = new ArrayList<String>();
    float elapsed;
    boolean idle;

    public MessageBox(com.badlogic.gdx.a.f assets) {
        com.badlogic.gdx.graphics.g2d.e font = assets.a("fonts/CaviarDreams.ttf", FontFactory.class).getFont(32);
        com.badlogic.gdx.graphics.b_2 alpha = com.badlogic.gdx.graphics.b_2.c.d();
        // L starts at 0 here and is raised by MessageLabel during the first second.
        alpha.L = 0;
        q style = new q(font, alpha);

        idle = true;
        label = new MessageLabel(this, "", style);
    }

    public com.badlogic.gdx.e.a.b.e<p> addTo(ad table) {
        return table.d(label).f().g();
    }

    final void showText(String text) {
        label.a(text);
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
     * Drops queued texts and goes idle at once, so the next enqueue shows immediately.
     */
    public void clear() {
        queue.clear();
        label.a("");
        idle = true;
    }
}
