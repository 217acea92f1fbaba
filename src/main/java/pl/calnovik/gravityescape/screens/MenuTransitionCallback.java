/*
 * Callback for the options screen's fade-out tween: on completion it replaces the current screen
 * with a new MainMenuScreen, and setScreen calls hide on the options screen, which saves its
 * settings.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Game;

import com.badlogic.gdx.Gdx;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class MenuTransitionCallback implements TweenCallback {
   final OptionsScreen options;

   MenuTransitionCallback(OptionsScreen options) {
      this.options = options;
   }

   @Override
   public void onEvent(int type, BaseTween<?> source) {
      // Only COMPLETE switches to the main menu; every other type is ignored.
      switch(type) {
      case COMPLETE:
         ((Game)Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen(false));
         break;
      }

   }
}
