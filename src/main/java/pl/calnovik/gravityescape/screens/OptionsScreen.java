/*
 * Options menu backed by the Options preferences: show reads fpsLimiterOn, musicVol and soundsVol
 * into a checkbox and two sliders, and hide writes the widget values back and flushes. The slider
 * listener only previews volumes; the stored values change on hide, which Game.setScreen triggers
 * once the back fade-out completes. ensureDefaultOptions must run before these keys are first
 * read, or getBoolean and getFloat fall back to false and 0.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import aurelienribon.tweenengine.TweenManager;

import pl.calnovik.gravityescape.GameColor;
import pl.calnovik.gravityescape.ui.ClickSoundListener;

public class OptionsScreen extends BaseScreen {
   private static final String TAG = OptionsScreen.class.getSimpleName();
   private CheckBox fpsCheckBox;
   /**
    * Package-private so OptionsInputListener can read both slider values.
    */
   Slider musicSlider;
   Slider soundSlider;

   public OptionsScreen() {
      super("fonts/CaviarDreams.ttf");
   }

   public static void ensureDefaultOptions() {
      Preferences options = Gdx.app.getPreferences("Options");
      // Only fpsLimiterOn is tested; the three keys are written together here, so its presence
      // stands for all of them.
      if(!options.contains("fpsLimiterOn")) {
         options.putBoolean("fpsLimiterOn", true);
         options.putFloat("musicVol", 0.5F);
         options.putFloat("soundsVol", 0.5F);
         // flush persists the defaults; put alone only changes the in-memory preferences.
         options.flush();
      }

   }

   @Override
   public void show() {
      super.show();
      Gdx.app.debug(TAG, "show");
      Table table = this.getOverlay();
      BitmapFont smallFont = this.getFontSmall();
      BitmapFont mediumFont = this.getFontMedium();
      Skin skin = this.getGameAtlas();
      TweenManager tween = this.getTweenManager();
      Preferences options = Gdx.app.getPreferences("Options");
      table.setBackground(skin.getTiledDrawable("menu-bg"));
      // One style serves the back, sign-in and sign-out buttons; the pressed offsets shift the
      // label 1 right and 1 down while held.
      TextButton.TextButtonStyle backButtonStyle = new TextButton.TextButtonStyle();
      backButtonStyle.font = mediumFont;
      backButtonStyle.pressedOffsetX = 1.0F;
      backButtonStyle.pressedOffsetY = -1.0F;
      backButtonStyle.up = skin.getDrawable("btn-default");
      backButtonStyle.down = skin.getDrawable("btn-default-clicked");
      backButtonStyle.fontColor = GameColor.BUTTON.getColor();
      TextButton backButton = new TextButton(this.translate("back", new Object[0]), backButtonStyle);
      backButton.pad(10.0F);
      backButton.addListener(new BackClickListener(this));
      TextButton gsplayLogin = new TextButton(this.translate("gpSignIn", new Object[0]), backButtonStyle);
      gsplayLogin.pad(10.0F);
      gsplayLogin.addListener(new SignInClickListener(this));
      TextButton gsplayLogout = new TextButton(this.translate("gpSignOut", new Object[0]), backButtonStyle);
      gsplayLogout.pad(10.0F);
      gsplayLogout.addListener(new SignOutClickListener(this));
      Label.LabelStyle labelStyle = new Label.LabelStyle();
      labelStyle.font = this.getFontSmall();
      labelStyle.fontColor = GameColor.TEXT.getColor();
      labelStyle.background = skin.getDrawable("textfield-bg");
      Label descLabel = new Label(this.translate("gpDescritpion", new Object[0]), labelStyle);
      descLabel.setWrap(true);
      Table gsplayTable = new Table();
      // The description spans both columns, matching the two 400-wide buttons below for a total of
      // 800, the width of every row in the main table.
      gsplayTable.add(descLabel).fill().width(800.0F).colspan(2);
      gsplayTable.row();
      gsplayTable.add(gsplayLogin).fill().width(400.0F);
      gsplayTable.add(gsplayLogout).fill().width(400.0F);
      CheckBox.CheckBoxStyle chbxStyle = new CheckBox.CheckBoxStyle();
      chbxStyle.checkboxOn = skin.getDrawable("tick-on");
      chbxStyle.checkboxOff = skin.getDrawable("tick-off");
      chbxStyle.checkboxOver = skin.getDrawable("tick-over");
      chbxStyle.font = smallFont;
      chbxStyle.fontColor = GameColor.TEXT.getColor();
      // The checkbox has no text; the translated label beside it wraps separately.
      this.fpsCheckBox = new CheckBox("", chbxStyle);
      this.fpsCheckBox.setChecked(options.getBoolean("fpsLimiterOn"));
      this.fpsCheckBox.addListener(new ClickSoundListener());
      Label label = new Label(this.translate("fpsLimiter", new Object[0]), labelStyle);
      label.setWrap(true);
      Table checkBoxTable = new Table();
      checkBoxTable.setBackground(skin.getDrawable("textfield-bg"));
      checkBoxTable.add(this.fpsCheckBox).left().expandY().fillY();
      checkBoxTable.add(label).left().expand().fill();
      // Both sliders share this style, so any change to it affects both.
      Slider.SliderStyle sliderStyle = new Slider.SliderStyle();
      sliderStyle.background = new NinePatchDrawable(skin.getPatch("bar-bg"));
      sliderStyle.knobBefore = new NinePatchDrawable(skin.getPatch("bar-sh"));
      sliderStyle.knob = new NinePatchDrawable(skin.getPatch("bar-handle"));
      sliderStyle.background.setMinHeight(50.0F);
      sliderStyle.knobBefore.setMinHeight(50.0F);
      sliderStyle.knob.setMinHeight(60.0F);
      sliderStyle.knob.setMinWidth(30.0F);
      Label.LabelStyle volumeLabStyle = new Label.LabelStyle(smallFont, GameColor.TEXT.getColor());
      volumeLabStyle.background = skin.getDrawable("textfield-bg");
      Table volumeTable = new Table();
      volumeTable.setBackground(skin.getDrawable("textfield-bg"));
      // Half of 10 above and below each cell gives 10 between neighbouring rows; the main table
      // uses the same spacing.
      volumeTable.defaults().padBottom(10.0F / 2.0F);
      volumeTable.defaults().padTop(10.0F / 2.0F);
      // Range 0 to 1 in steps of 0.01, so the stored volume is a fraction such as the 0.5 default.
      this.musicSlider = new Slider(0.0F, 1.0F, 0.01F, false, sliderStyle);
      this.musicSlider.setValue(options.getFloat("musicVol"));
      volumeTable.add(new Label(this.translate("musicVolume", new Object[0]), volumeLabStyle)).left().fillX();
      volumeTable.add(this.musicSlider).fill().left().expand();
      this.soundSlider = new Slider(0.0F, 1.0F, 0.01F, false, sliderStyle);
      this.soundSlider.setValue(options.getFloat("soundsVol"));
      Label soundLbl = new Label(this.translate("soundsVolume", new Object[0]), volumeLabStyle);
      volumeTable.row();
      volumeTable.add(soundLbl).left().fillX();
      volumeTable.add(this.soundSlider).fill().left().expand();
      // One listener instance serves both sliders; it reads both values itself, so it does not
      // need to know which was touched.
      OptionsInputListener musicSoundListener = new OptionsInputListener(this);
      this.musicSlider.addListener(musicSoundListener);
      this.soundSlider.addListener(musicSoundListener);
      table.defaults().padBottom(10.0F / 2.0F);
      table.defaults().padTop(10.0F / 2.0F);
      table.row();
      table.add(checkBoxTable).left().width(800.0F);
      table.row();
      table.add(volumeTable).fill().width(800.0F);
      table.row();
      table.add(gsplayTable).fill().width(800.0F);
      table.row();
      table.add(backButton).fill().width(800.0F);
      // Fades in, then steps the new tweens once with Float.MIN_VALUE so their start state is set
      // before the first render.
      this.fadeIn();
      tween.update(Float.MIN_VALUE);
   }

   @Override
   public void hide() {
      // The keys must match ensureDefaultOptions and the "fpsLimiterOn" read in SplashScreen.
      // Values are written before super.hide() runs.
      Preferences options = Gdx.app.getPreferences("Options");
      // fpsCheckBox and the sliders are created in show, so hide assumes show ran first.
      options.putBoolean("fpsLimiterOn", this.fpsCheckBox.isChecked());
      options.putFloat("musicVol", this.musicSlider.getValue());
      options.putFloat("soundsVol", this.soundSlider.getValue());
      options.flush();
      super.hide();
   }

   @Override
   protected void onBackPressed() {
      // MenuTransitionCallback switches to the main menu when the fade-out completes.
      this.fadeOut(new MenuTransitionCallback(this));
   }
}
