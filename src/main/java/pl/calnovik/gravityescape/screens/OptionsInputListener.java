/*
 * Shared listener on both volume sliders that previews changes: pressing starts calm music and
 * loads sounds, dragging applies the slider values, and releasing returns the music to the menu
 * and clears the sounds. Each override also calls the ClickListener version so its press tracking
 * keeps working.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import pl.calnovik.gravityescape.engine.Services;

class OptionsInputListener extends ClickListener {
   final OptionsScreen options;

   OptionsInputListener(OptionsScreen options) {
      this.options = options;
   }

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      Services.getMusic().playCalm();
      Services.getSounds().loadSounds();
      return super.touchDown(event, x, y, pointer, button);
   }

   @Override
   public void touchDragged(InputEvent event, float x, float y, int pointer) {
      // Both volumes are set from both sliders, whichever one is dragged; nothing is stored until
      // OptionsScreen.hide.
      Services.getMusic().setVolume(this.options.musicSlider.getValue());
      Services.getSounds().setVolume(this.options.soundSlider.getValue());
      super.touchDragged(event, x, y, pointer);
   }

   @Override
   public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
      Services.getMusic().returnToMenu();
      Services.getSounds().clearSounds();
      super.touchUp(event, x, y, pointer, button);
   }
}
