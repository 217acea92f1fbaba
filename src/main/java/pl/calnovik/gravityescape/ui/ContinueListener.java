/*
 * Closes the dialog on click, after the click sound plays, and leaves the current screen as it is.
 */
package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

class ContinueListener extends ClickSoundListener {
    final GameDialogs dialogs;

    ContinueListener(GameDialogs dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        dialogs.hide();
    }
}
