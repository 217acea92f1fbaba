/*
 * After the click sound, closes the dialog, which dispatches DIALOG_HIDDEN, then sets the running
 * Game's screen to a new MainMenuScreen built with false.
 */
package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.screens.MainMenuScreen;

class QuitListener extends ClickSoundListener {
    final GameDialogs dialogs;

    QuitListener(GameDialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        dialogs.hide();
        Game game = (Game) Gdx.app.getApplicationListener();
        game.setScreen(new MainMenuScreen(false));
    }
}
