/*
 * Loading screen that shows a pulsing splash image and a spinner while a MusicTask prepares a
 * level on a separate thread, then hands the task's path to a new GameScreen. show must run first:
 * it creates the batch, tween manager, textures and views that render, resize and hide use, and it
 * may also request an interstitial ad. render switches screens only once the splash fade reports
 * finished and the task reports ready; hide then disposes the batch and asset manager.
 */
package pl.calnovik.gravityescape.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import aurelienribon.tweenengine.TweenManager;

import pl.calnovik.gravityescape.engine.AdManager;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.utils.FrameLimiter;
import pl.calnovik.gravityescape.game.loading.CalmMusicTask;
import pl.calnovik.gravityescape.game.loading.CutsceneEndMusicTask;
import pl.calnovik.gravityescape.game.loading.MusicTask;
import pl.calnovik.gravityescape.ui.effects.FadeTransition;
import pl.calnovik.gravityescape.ui.effects.LoadingSpinner;

public class SplashScreen implements Screen {
   private static final String tag;
   private final int chapter;
   private final int level;
   private LoadingSpinner loadingView;
   private FadeTransition splashView;
   private TweenManager tween;
   private FrameLimiter fpsLimiter;
   private SpriteBatch batch;
   private AssetManager assets;
   /**
    * Runs on its own thread started in show; render polls isReady and reads getPath from it.
    */
   private MusicTask loader;
   private boolean editMode;
   private boolean playCutscene;

   static {
      tag = SplashScreen.class.getSimpleName();
   }

   public SplashScreen(int chapter, int level, boolean editMode, boolean playCutscene) {
      this.chapter = chapter;
      this.level = level;
      this.editMode = editMode;
      this.playCutscene = playCutscene;
   }

   // true for counter values 1, 4 and every further multiple of 4
   private static boolean isInterstitialDue() {
      int counter = AdManager.getAdCounter();
      switch(counter) {
      case 0:
         return false;
      case 1:
      case 4:
         return true;
      default:
         // -8 % 4 is 0 in Java, so negative multiples of 4 also return true.
         if(counter % 4 == 0) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void show() {
      Gdx.app.debug(tag, "show");
      if(isInterstitialDue()) {
         Services.getAds().getAdController().requestInterstitial(null);
         // Resetting right after the request means the next ad waits until the counter climbs back
         // to a due value.
         AdManager.resetAdCounter();
      }

      this.assets = new AssetManager();
      this.assets.load("images/splash.jpg", Texture.class);
      this.assets.load("images/loading.png", Texture.class);
      // load only queues; update does one loading step, and finishLoading below blocks until both
      // textures are in, so the get calls must stay after it.
      this.assets.update();
      if(this.playCutscene) {
         // editMode only reaches CalmMusicTask; with playCutscene it has no effect.
         this.loader = new CutsceneEndMusicTask(Services.getGameServices().getGameWorld(), this.chapter, this.level);
      } else {
         this.loader = new CalmMusicTask(Services.getGameServices().getGameWorld(), this.chapter, this.level, this.editMode);
      }

      (new Thread(this.loader)).start();
      this.batch = new SpriteBatch();
      this.tween = new TweenManager();
      this.assets.finishLoading();
      this.splashView = new FadeTransition(this.assets.get("images/splash.jpg", Texture.class));
      this.splashView.pulse(this.tween, 0.4F);
      this.loadingView = new LoadingSpinner(this.tween, this.assets.get("images/loading.png", Texture.class));
      Preferences options = Gdx.app.getPreferences("Options");
      this.fpsLimiter = new FrameLimiter();
      // Preferences.getBoolean returns false for a missing key, so the limiter is off unless the
      // Options prefs hold true, which OptionsScreen.ensureDefaultOptions writes by default.
      this.fpsLimiter.setEnabled(options.getBoolean("fpsLimiterOn"));
      // Float.MIN_VALUE is the smallest positive float, so the new tweens are stepped once before
      // the first frame with almost no time passing.
      this.tween.update(Float.MIN_VALUE);
   }

   @Override
   public void render(float delta) {
      this.fpsLimiter.limit();
      // Game.setScreen calls hide on this screen, which disposes the batch and assets before the
      // GameScreen is shown.
      if(this.splashView.isFinished() && this.loader.isReady()) {
         ((Game)Gdx.app.getApplicationListener()).setScreen(new GameScreen(this.loader.getPath()));
      } else {
         Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
         Gdx.gl.glClear(16384);
         this.batch.begin();
         this.splashView.draw(this.batch);
         // The spinner is drawn after the splash, so it appears on top.
         this.loadingView.draw(this.batch);
         this.batch.end();
         // Tweens advance after drawing, so each frame shows the state left by the previous
         // update.
         this.tween.update(delta);
      }
   }

   @Override
   public void resize(int width, int height) {
      Gdx.app.debug(tag, "resize " + width + " x " + height);
      // Projection in pixels with the origin at bottom-left, matching the width and height passed
      // to both views.
      this.batch.getProjectionMatrix().setToOrtho2D(0.0F, 0.0F, width, height);
      this.splashView.fitToScreen(width, height);
      this.loadingView.layout(width, height);
   }

   @Override
   public void pause() {
      Gdx.app.debug(tag, "pause");
   }

   @Override
   public void resume() {
      Gdx.app.debug(tag, "resume");
   }

   @Override
   public void hide() {
      Gdx.app.debug(tag, "hide");
      this.disposeResources();
   }

   /**
    * show() builds batch and assets again, so a screen hidden and then shown still works.
    */
   public void disposeResources() {
      Gdx.app.debug(tag, "dispose");
      this.batch.dispose();
      this.assets.dispose();
      System.gc();
   }
}
