package pl.calnovik.gravityescape.ui;

import pl.calnovik.gravityescape.screens.MainMenuScreen;

class QuitListener extends ClickSoundListener {
    final GameDialogs outer;

    QuitListener(GameDialogs dialogs) {
        this.outer = dialogs;
    }

    /**
     * Closes the dialog first, then opens the main menu screen.
     */
    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
        super.b(event, x, y);

        outer.hide();
        com.badlogic.gdx.g game = (com.badlogic.gdx.g) com.badlogic.gdx.h.a.a();
        game.a(new MainMenuScreen(false));
    }
}
