package pl.calnovik.gravityescape.ui;

class ContinueListener extends ClickSoundListener {
    final GameDialogs outer;

    ContinueListener(GameDialogs dialogs) {
        this.outer = dialogs;
    }

    /**
     * Only closes the dialog and leaves the current screen in place.
     */
    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
        super.b(event, x, y);

        outer.hide();
    }
}
