/*
 * Finishes the random-level transition. On the COMPLETE event of the menu's fadeOut, it sets a
 * SplashScreen on the running Game; it ignores all other events.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Game;

import com.badlogic.gdx.Gdx;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import pl.calnovik.gravityescape.screen.SplashScreen;

class RandomLevelCallback implements TweenCallback
{

    final RandomLevelListener parent;

    RandomLevelCallback(RandomLevelListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source)
    {
        switch (type)
        {
            case COMPLETE:
                Game game = (Game) Gdx.app.getApplicationListener();
                // LevelStartListener passes a chapter id and a level index in these two positions;
                // this call passes -1 for both, and both flags are false.
                game.setScreen(new SplashScreen(-1, -1, false, false));
                break;
        }
    }
}
