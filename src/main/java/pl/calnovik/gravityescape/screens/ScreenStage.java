package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import pl.calnovik.gravityescape.GameSettings;

/**
 * Stage, który obsługuje klawisz "back" oraz przełączanie trybu debug
 */
class ScreenStage extends Stage {

    /**
     * Used for back handling and for re-applying the debug flag to the screen's stage.
     */
    final BaseScreen screen;


    ScreenStage (BaseScreen screen, Viewport viewport, Batch batch) {
        super(viewport, batch);
        this.screen = screen;
    }

    /**
     * Returns true for codes 4, 30 and 32; any other code falls through to Stage handling and
     * returns its result.
     */
    @Override
    public boolean keyDown(int keyCode) {
        boolean result = true;

        switch (keyCode) {
            case 4: // BACK
            case 30: // B
                screen.onBackPressed();
                break;

            case 32: // D
                // The flag is static, so the toggle carries over to screens shown later, which
                // read it in show().
                GameSettings.debugEnabled = !GameSettings.debugEnabled;
                screen.stage.setDebugAll(GameSettings.debugEnabled);
                break;

            default:
                result = super.keyDown(keyCode);
                break;
        }

        return result;
    }

}
