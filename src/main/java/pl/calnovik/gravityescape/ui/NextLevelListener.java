package pl.calnovik.gravityescape.ui;

import pl.calnovik.gravityescape.utils.LevelData;
import pl.calnovik.gravityescape.utils.LevelRegistry;
import pl.calnovik.gravityescape.screen.SplashScreen;

class NextLevelListener extends ClickSoundListener {
    final GameDialogs outer;
    final LevelData current;
    final LevelData next;

    NextLevelListener(GameDialogs dialogs, LevelData level, LevelData next) {
        this.outer = dialogs;
        this.current = level;
        this.next = next;
    }

    /**
     * The dialog is hidden before the screen changes. The last flag tells whether the next level
     * exists in LevelRegistry.
     */
    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
        super.b(event, x, y);

        outer.hide();
        com.badlogic.gdx.g game = (com.badlogic.gdx.g) com.badlogic.gdx.h.a.a();
        game.a(new SplashScreen(current.chapter, current.level, false, LevelRegistry.isValidLevel(next.chapter, next.level)));
    }
}
