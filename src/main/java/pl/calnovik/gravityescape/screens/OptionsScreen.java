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
   Slider musicSlider;
   Slider soundSlider;

   public OptionsScreen() {
      super("fonts/CaviarDreams.ttf");
   }

   /**
    * The presence of fpsLimiterOn alone stands for all three keys. If it exists, missing volume
    * keys are not filled. The defaults are limiter on and both volumes at 0.5, the middle of the
    * 0..1 sliders.
    */
   public static void ensureDefaultOptions() {
      Preferences options = Gdx.a.a("Options");
      if(!options.c("fpsLimiterOn")) {
         options.a("fpsLimiterOn", true);
         options.a("musicVol", 0.5F);
         options.a("soundsVol", 0.5F);
         options.a();
      }

   }

   @Override
   public void a() {
      super.a();
      Gdx.a.c(TAG, "show");
      Table table = this.getOverlay();
      BitmapFont smallFont = this.getFontSmall();
      BitmapFont mediumFont = this.getFontMedium();
      Skin skin = this.getGameAtlas();
      TweenManager tween = this.getTweenManager();
      Preferences options = Gdx.a.a("Options");
      table.a(skin.b("menu-bg"));
      // One style is shared by the back, sign-in and sign-out buttons.
      TextButton.TextButtonStyle backButtonStyle = new TextButton.TextButtonStyle();
      backButtonStyle.r = mediumFont;
      backButtonStyle.g = 1.0F;
      backButtonStyle.h = -1.0F;
      backButtonStyle.a = skin.e("btn-default");
      backButtonStyle.b = skin.e("btn-default-clicked");
      backButtonStyle.s = GameColor.BUTTON.getColor();
      TextButton backButton = new TextButton(this.translate("back", new Object[0]), backButtonStyle);
      backButton.g(10.0F);
      backButton.a(new BackClickListener(this));
      TextButton gsplayLogin = new TextButton(this.translate("gpSignIn", new Object[0]), backButtonStyle);
      gsplayLogin.g(10.0F);
      gsplayLogin.a(new SignInClickListener(this));
      TextButton gsplayLogout = new TextButton(this.translate("gpSignOut", new Object[0]), backButtonStyle);
      gsplayLogout.g(10.0F);
      gsplayLogout.a(new SignOutClickListener(this));
      Label.LabelStyle labelStyle = new Label.LabelStyle();
      labelStyle.a = this.getFontSmall();
      labelStyle.b = GameColor.TEXT.getColor();
      labelStyle.c = skin.e("textfield-bg");
      Label descLabel = new Label(this.translate("gpDescritpion", new Object[0]), labelStyle);
      descLabel.c(true);
      Table gsplayTable = new Table();
      gsplayTable.d(descLabel).b().a(800.0F).b(2);
      gsplayTable.Q();
      gsplayTable.d(gsplayLogin).b().a(400.0F);
      gsplayTable.d(gsplayLogout).b().a(400.0F);
      CheckBox.CheckBoxStyle chbxStyle = new CheckBox.CheckBoxStyle();
      chbxStyle.m = skin.e("tick-on");
      chbxStyle.n = skin.e("tick-off");
      chbxStyle.o = skin.e("tick-over");
      chbxStyle.r = smallFont;
      chbxStyle.s = GameColor.TEXT.getColor();
      this.fpsCheckBox = new CheckBox("", chbxStyle);
      this.fpsCheckBox.d(options.a("fpsLimiterOn"));
      this.fpsCheckBox.a(new ClickSoundListener());
      Label label = new Label(this.translate("fpsLimiter", new Object[0]), labelStyle);
      label.c(true);
      Table checkBoxTable = new Table();
      checkBoxTable.a(skin.e("textfield-bg"));
      checkBoxTable.d(this.fpsCheckBox).g().l().d();
      checkBoxTable.d(label).g().j().b();
      Slider.SliderStyle sliderStyle = new Slider.SliderStyle();
      sliderStyle.a = new NinePatchDrawable(skin.c("bar-bg"));
      sliderStyle.e = new NinePatchDrawable(skin.c("bar-sh"));
      sliderStyle.c = new NinePatchDrawable(skin.c("bar-handle"));
      sliderStyle.a.f(50.0F);
      sliderStyle.e.f(50.0F);
      sliderStyle.c.f(60.0F);
      sliderStyle.c.e(30.0F);
      Label.LabelStyle volumeLabStyle = new Label.LabelStyle(smallFont, GameColor.TEXT.getColor());
      volumeLabStyle.c = skin.e("textfield-bg");
      Table volumeTable = new Table();
      volumeTable.a(skin.e("textfield-bg"));
      // 10.0F / 2.0F gives 5 on each side, so neighbouring cells sit 10 apart.
      volumeTable.S().h(10.0F / 2.0F);
      volumeTable.S().f(10.0F / 2.0F);
      // 0 to 1 in steps of 0.01 gives 101 positions, the same scale as the stored volumes.
      this.musicSlider = new Slider(0.0F, 1.0F, 0.01F, false, sliderStyle);
      this.musicSlider.g(options.b("musicVol"));
      volumeTable.d(new Label(this.translate("musicVolume", new Object[0]), volumeLabStyle)).g().c();
      volumeTable.d(this.musicSlider).b().g().j();
      this.soundSlider = new Slider(0.0F, 1.0F, 0.01F, false, sliderStyle);
      this.soundSlider.g(options.b("soundsVol"));
      Label soundLbl = new Label(this.translate("soundsVolume", new Object[0]), volumeLabStyle);
      volumeTable.Q();
      volumeTable.d(soundLbl).g().c();
      volumeTable.d(this.soundSlider).b().g().j();
      // One listener serves both sliders. It reads both values on every update, so moving either
      // slider sets both volumes.
      OptionsInputListener musicSoundListener = new OptionsInputListener(this);
      this.musicSlider.a(musicSoundListener);
      this.soundSlider.a(musicSoundListener);
      table.S().h(10.0F / 2.0F);
      table.S().f(10.0F / 2.0F);
      table.Q();
      table.d(checkBoxTable).g().a(800.0F);
      table.Q();
      table.d(volumeTable).b().a(800.0F);
      table.Q();
      table.d(gsplayTable).b().a(800.0F);
      table.Q();
      table.d(backButton).b().a(800.0F);
      this.fadeIn();
      tween.update(1.4E-45F);
   }

   @Override
   public void d() {
      // The keys must match ensureDefaultOptions and the "fpsLimiterOn" read in SplashScreen.
      // Values are written before super.d() runs.
      Preferences options = Gdx.a.a("Options");
      options.a("fpsLimiterOn", this.fpsCheckBox.F());
      options.a("musicVol", this.musicSlider.C());
      options.a("soundsVol", this.soundSlider.C());
      options.a();
      super.d();
   }

   @Override
   protected void onBackPressed() {
      this.fadeOut(new MenuTransitionCallback(this));
   }
}
