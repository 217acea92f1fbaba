package pl.calnovik.gravityescape.ui;

import com.badlogic.gdx.e.a.b.bb;

class PopupDialog extends com.badlogic.gdx.e.a.b.i {
    final GameDialogs outer;

    PopupDialog(GameDialogs dialogs, String title, bb windowStyle) {
        super(title, windowStyle);
        this.outer = dialogs;
    }

    /**
     * Left empty, so each button's own listener does all the handling.
     */
    @Override
    protected void a(Object result) {
    }
}
