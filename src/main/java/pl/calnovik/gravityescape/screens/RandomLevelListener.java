package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.e.a.b.al;
import com.badlogic.gdx.e.a.f;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class RandomLevelListener extends ClickSoundListener
{

    final MainMenuScreen menu;

    final al button;

    RandomLevelListener(MainMenuScreen menu, al button)
    {
        this.menu = menu;
        this.button = button;
    }

    @Override
    public void clicked(f actor, float x, float y)
    {
        super.clicked(actor, x, y);
        // When button.I() is true, the click still plays its sound but the menu does not fade out.
        if (!button.I())
        {
            menu.fadeOut(new RandomLevelCallback(this));
        }
    }
}
