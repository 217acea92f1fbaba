/*
 * Base for gameplay screens that take the renderer and game world from Services. show hides the ad
 * banner, sets the calm music folder, reloads game resources, builds the level and loads the
 * editor map; render then updates and draws the world each frame and draws the stage over it.
 * attachInput and detachInput form a pair, to be called after show since both use the world:
 * detach restores the processor saved by attach.
 */
package pl.calnovik.gravityescape.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;

import com.badlogic.gdx.graphics.profiling.GLProfiler;

import pl.calnovik.gravityescape.GameSettings;
import pl.calnovik.gravityescape.GameScreen2;
import pl.calnovik.gravityescape.MainRenderer;
import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.BallLauncher;
import pl.calnovik.gravityescape.entities.LevelBuilder;

public abstract class AbstractGameScreen extends BaseScreen {
   private static final String TAG = AbstractGameScreen.class.getSimpleName();
   private MainRenderer renderer;
   private GameScreen2 world;
   private BallLauncher gameInput;
   private InputProcessor previousInput;

   public AbstractGameScreen(String fontUri) {
      super(fontUri);
   }

   public void attachInput() {
      this.gameInput = new BallLauncher(this.world.getWorld());
      this.world.addLauncher(this.gameInput);
      this.previousInput = Gdx.input.getInputProcessor();
      // InputMultiplexer offers each event to the BallLauncher first and falls back to the
      // previously set processor.
      InputMultiplexer multiplexer = new InputMultiplexer(this.gameInput, Gdx.input.getInputProcessor());
      Gdx.input.setInputProcessor(multiplexer);
   }

   public void detachInput() {
      this.world.removeLauncher(this.gameInput);
      this.gameInput.dispose();
      Gdx.input.setInputProcessor(this.previousInput);
   }

   @Override
   public void show() {
      super.show();
      Services.getAds().getAdController().hideBanner();
      Services.getMusic().setFolder("music/calm/");
      if(GameSettings.DEBUG) {
         GLProfiler.enable();
      }
      Services.getGameServices().reloadResources();
      this.renderer = Services.getGameServices().getRenderer();
      this.world = Services.getGameServices().getGameWorld();
      LevelBuilder.build();
      this.world.loadEditorMap();
   }

   @Override
   public void render(float delta) {
      this.getStage().act(delta);
      this.getTweenManager().update(delta);
      // Once Services is disposed, only the stage and tweens keep ticking; the world is neither
      // updated nor drawn.
      if(!Services.isDisposed()) {
         // The frame limiter's wait is timed under the profiler key sleep.
         Services.getProfiler().start("sleep");
         this.getFpsLimiter().limit();
         Services.getProfiler().stop("sleep");
         this.world.update(delta);
         this.renderer.render(delta, this.world);
         this.getStage().draw();
      }
   }

   @Override
   public void resize(int width, int height) {
      Gdx.app.debug(TAG, "resize " + width + " x " + height);
      this.renderer.resize(width, height);
      this.world.getHud().resize(width, height);
   }

   @Override
   public void releaseResources() {
      super.releaseResources();
      // The map is freed only while Services is alive, matching the guard in render.
      if(!Services.isDisposed()) {
         this.world.disposeMap();
      }

   }
}
