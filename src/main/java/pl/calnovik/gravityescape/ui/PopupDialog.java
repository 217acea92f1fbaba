/*
 * A Dialog whose result callback does nothing, so the object set for each button has no effect;
 * each button's own listener acts instead.
 */
package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

class PopupDialog extends Dialog {
    final GameDialogs dialogs;

    PopupDialog(GameDialogs dialogs, String title, Window.WindowStyle windowStyle) {
        super(title, windowStyle);
        this.dialogs = dialogs;
    }

    @Override
    protected void result(Object result) {
    }
}
