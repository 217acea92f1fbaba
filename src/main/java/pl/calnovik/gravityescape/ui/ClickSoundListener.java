package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl.calnovik.gravityescape.engine.Services;

public class ClickSoundListener extends ClickListener {
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Sound is skipped only for a Button source that is disabled. Any other source always
        // clicks.
        if (event.getListenerActor() instanceof Button) {
            if (!((Button) event.getListenerActor()).isDisabled()) {
                Services.getSounds().playSound("sounds/click.mp3", .2f);
            }
        } else {
            Services.getSounds().playSound("sounds/click.mp3", .2f);
        }
        super.clicked(event, x, y);
    }
}
