package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

class MessageLabel extends Label {
    final MessageBox outer;

    MessageLabel(MessageBox box, CharSequence text, Label.LabelStyle labelStyle) {
        super(text, labelStyle);
        this.outer = box;
    }

    // Fades the text in for one second, holds it, then fades it out and shows the next queued text
    @Override
    public void act(float delta) {
        if (!outer.idle) {
            outer.elapsed += delta;
            if (outer.elapsed < 1) {
                getStyle().fontColor.a = Math.max(0, Math.min((outer.elapsed) / 1, 1));
            } else if (outer.elapsed > 4) {
                float t = outer.elapsed - 1 - 3;
                getStyle().fontColor.a = Math.max(0, Math.min(1 - (t) / 1, 1));
                // Goes idle only once L reaches 0, at an elapsed time of 5 or more. The next
                // queued text starts on the following frame.
                outer.idle = getStyle().fontColor.a == 0;
            }
        } else if (!outer.queue.isEmpty()) {
            outer.showText(outer.queue.get(0));
            outer.queue.remove(0);
        }
        super.act(delta);
    }
}
