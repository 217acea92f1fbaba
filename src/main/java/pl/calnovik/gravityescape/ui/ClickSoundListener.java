package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl.calnovik.gravityescape.engine.Services;

public class ClickSoundListener extends ClickListener {
    @Override
    public void b(InputEvent event, float x, float y) {
        // Sound is skipped only for an a_2 source whose I() is true. Any other source always
        // clicks.
        if (event.e() instanceof Button) {
            if (!((Button) event.e()).I()) {
                Services.getSounds().playSound("sounds/click.mp3", .2f);
            }
        } else {
            Services.getSounds().playSound("sounds/click.mp3", .2f);
        }
        super.b(event, x, y);
    }
}
