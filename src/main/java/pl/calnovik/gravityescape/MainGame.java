/*
 * Runs the game's lifecycle: it seeds default options, shows the loading screen, drives the music
 * each frame after the screen draws, and tears down shared services at exit.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.Game;

import com.badlogic.gdx.Gdx;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.screen.LoadingScreen;
import pl.calnovik.gravityescape.screens.OptionsScreen;

/**
 * The application listener: starts on the loading screen and releases every service on dispose.
 */
public class MainGame extends Game {

    @Override
    public void create() {
        // The sound and music managers read their volumes from "Options" when Services builds them.
        OptionsScreen.ensureDefaultOptions();
        setScreen(new LoadingScreen());
    }

    @Override
    public void render() {
        super.render();
        // The music fades and changes tracks only in update, which must run every frame.
        Services.getMusic().update(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void dispose() {
        // The current screen is hidden first, while the services it may still use exist.
        super.dispose();
        Services.disposeAll();
    }
}
