/*
 * Click handler for the options screen's back button: runs ClickSoundListener's click handling,
 * then calls OptionsScreen.onBackPressed, which fades out toward the main menu.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.ui.ClickSoundListener;

class BackClickListener extends ClickSoundListener {
   final OptionsScreen options;

   BackClickListener(OptionsScreen options) {
      this.options = options;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.options.onBackPressed();
   }
}
