package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class RandomLevelListener extends ClickSoundListener
{

    final MainMenuScreen menu;

    final TextButton button;

    RandomLevelListener(MainMenuScreen menu, TextButton button)
    {
        this.menu = menu;
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y)
    {
        super.clicked(event, x, y);
        // When button is disabled, the click still plays its sound but the menu does not fade out.
        if (!button.isDisabled())
        {
            menu.fadeOut(new RandomLevelCallback(this));
        }
    }
}
