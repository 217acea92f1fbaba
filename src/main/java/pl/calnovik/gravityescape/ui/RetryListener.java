/*
 * After the click sound, replays a level: dispatches DIALOG_RETRY carrying the level, closes the
 * dialog, then shows a SplashScreen for that level's chapter and level with both flags false.
 */
package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.screen.SplashScreen;

class RetryListener extends ClickSoundListener {
    final GameDialogs dialogs;
    final LevelData level;

    RetryListener(GameDialogs dialogs, LevelData level) {
        this.dialogs = dialogs;
        this.level = level;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // Retry is dispatched before hide, so receivers get DIALOG_RETRY ahead of DIALOG_HIDDEN.
        Message message = new Message(GameDialogs.DIALOG_RETRY, level, null, this, null, 0.0F);
        Services.getMessageDispatcher().dispatch(message);
        dialogs.hide();
        Game game = (Game) Gdx.app.getApplicationListener();
        game.setScreen(new SplashScreen(level.chapter, level.level, false, false));
    }
}
