package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

class MessageLabel extends Label {
    final MessageBox box;

    MessageLabel(MessageBox box, CharSequence text, Label.LabelStyle labelStyle) {
        super(text, labelStyle);
        this.box = box;
    }

    // Fades the text in for one second, holds it, then fades it out and shows the next queued text
    @Override
    public void act(float delta) {
        if (!box.idle) {
            box.elapsed += delta;
            if (box.elapsed < 1) {
                getStyle().fontColor.a = Math.max(0, Math.min((box.elapsed) / 1, 1));
            } else if (box.elapsed > 4) {
                float t = box.elapsed - 1 - 3;
                getStyle().fontColor.a = Math.max(0, Math.min(1 - (t) / 1, 1));
                // Goes idle only once the alpha reaches 0, at an elapsed time of 5 or more. The next
                // queued text starts on the following frame.
                box.idle = getStyle().fontColor.a == 0;
            }
        } else if (!box.queue.isEmpty()) {
            box.showText(box.queue.get(0));
            box.queue.remove(0);
        }
        super.act(delta);
    }
}
