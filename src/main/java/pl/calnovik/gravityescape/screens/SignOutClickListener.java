/*
 * Click handler for the options screen's sign-out button: after ClickSoundListener's click
 * handling it calls signOut on the resource from Services.getPlayGames().
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.ui.ClickSoundListener;

class SignOutClickListener extends ClickSoundListener {
   final OptionsScreen options;

   SignOutClickListener(OptionsScreen options) {
      this.options = options;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      Services.getPlayGames().getResource().signOut();
   }
}
