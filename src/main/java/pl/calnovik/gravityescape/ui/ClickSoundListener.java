package pl.calnovik.gravityescape.ui;

import pl.calnovik.gravityescape.engine.Services;

public class ClickSoundListener extends com.badlogic.gdx.e.a.c.d {
    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
        // Sound is skipped only for an a_2 source whose I() is true. Any other source always
        // clicks.
        if (event.e() instanceof com.badlogic.gdx.e.a.b.a_2) {
            if (!((com.badlogic.gdx.e.a.b.a_2) event.e()).I()) {
                Services.getSounds().playSound("sounds/click.mp3", .2f);
            }
        } else {
            Services.getSounds().playSound("sounds/click.mp3", .2f);
        }
        super.b(event, x, y);
    }
}
