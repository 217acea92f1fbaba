/*
 * After the click sound, closes the dialog and switches the running Game to a SplashScreen built
 * from the stored levels.
 */
package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.utils.LevelRegistry;
import pl.calnovik.gravityescape.screen.SplashScreen;

class NextLevelListener extends ClickSoundListener {
    final GameDialogs dialogs;
    final LevelData current;
    final LevelData next;

    NextLevelListener(GameDialogs dialogs, LevelData level, LevelData next) {
        this.dialogs = dialogs;
        this.current = level;
        this.next = next;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        dialogs.hide();
        Game game = (Game) Gdx.app.getApplicationListener();
        // Chapter and level come from current, the third argument is false, and the last is
        // whether next names a level that LevelRegistry accepts.
        game.setScreen(new SplashScreen(current.chapter, current.level, false, LevelRegistry.isValidLevel(next.chapter, next.level)));
    }
}
