/*
 * Shows a mood icon or a line of text in a bubble above an owning entity, in screen pixels.
 * showState picks a mood's atlas frame and starts a timer. update clears the bubble once the timer
 * passes its duration. render draws a tail, a nine-patch box, and then the text or the icon. The
 * font and atlas regions are static and shared by all bubbles, so loadAtlas must run before any
 * mood is shown or drawn.
 */
package pl.calnovik.gravityescape.entity2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.game.graphics.FontFactory;

class SpeechBubble {
	private static NinePatch bubblePatch;
	private static TextureAtlas.AtlasRegion bottomFrame;
	private static HashMap<String, TextureAtlas.AtlasRegion> frames; 
	private TextureAtlas.AtlasRegion currentFrame;
	private Mood currentState;
	private String lastText;
	private String text;
	private GlyphLayout layout;
	private static BitmapFont font;
	private final UserEntity owner;
	private float elapsed;
	private float duration;
	
	public SpeechBubble(String fontFamily, UserEntity owner) {
		// Only the first bubble built loads the font; later ones reuse it, whatever fontFamily
		// they pass.
		if (font == null) {
			font = Services.getGameServices().getAssetManager()
					.get(fontFamily, FontFactory.class)
					.createFont(32, Gdx.graphics.getWidth(), Gdx.graphics.getHeight()); 
		    font.setColor(0.0f, 0.0f, 0.0f, 1.0f);
	    
			layout = new GlyphLayout();
		}
		
		this.owner = owner;
		text = null;
		lastText = null;
		currentState = null;
	}

	public static void loadAtlas(TextureAtlas atlas) {
		bubblePatch = atlas.createPatch("bubble-top");
		bottomFrame = atlas.findRegion("bubble-bottom");

		frames = new HashMap<String, TextureAtlas.AtlasRegion>();
		// Frames are keyed by bare mood name; findRegion leaves null for a missing region, which
		// getFrame then reports as an error.
		for (Mood mood : Mood.values()) {
			frames.put(mood.getName(), atlas.findRegion(mood.getName()));
		}
	}

	/**
	 * Tries a language-prefixed key first and falls back to the bare mood name; with the empty
	 * language that show passes, the first key is the name with a leading dash.
	 */
	public TextureAtlas.AtlasRegion getFrame(String language, Mood state) {
		TextureAtlas.AtlasRegion currentFrame;

		currentFrame = frames.get(language + "-" + state.getName());
		if (currentFrame == null) {
			currentFrame = frames.get(state.getName());
		}
		
		if (currentFrame == null) throw new RuntimeException("getCurrentFrame null " + language + " " + state);

		return currentFrame;
	}

	public void show(Mood state, boolean force) {
		showState("", state, 3.0f, force);
	}

	public void show(Mood state, float duration, boolean force) {
		showState("", state, duration, force);
	}
	
	public void showState(String language, Mood state, float duration, boolean force) {
		// The mood being shown never restarts. A different one replaces it when forced, when
		// nothing is shown, or after 1.5 s.
		if(state != currentState && (force ||
				(currentFrame == null || elapsed >= 1.5f))) {
			// A switch restarts the timer and clears any text, so drawBubble's icon branch shows
			// the new mood.
			elapsed = 0.0f;
			this.duration = duration;

			Services.getSounds().playSound("sounds/talk.mp3", 0.2f);
			currentFrame = getFrame(language, state);
			currentState = state;
			text = null;
		}
	}

	/**
	 * With the default 3 s, a bubble shown at time 0 disappears at 3 s, though another mood may
	 * replace it from 1.5 s on; elapsed keeps growing afterwards, but a null currentFrame already
	 * lets showState accept any mood.
	 */
	public void update(float delta) {
		elapsed += delta;
		if(elapsed >= duration) {
			text = null;
			currentFrame = null;
			currentState = null;
		}
	}

	public void render(SpriteBatch spriteBatch) {
		// Passes false, so the bubble starts at the owner's screen position instead of being
		// centered on it.
		drawBubble(spriteBatch, false);
	}

	private void drawBubble(final SpriteBatch spriteBatch, boolean hCenter) {
		if (text != null) {
			Vector2 screen = Services.getCamera().worldToScreen(owner.getBody().getPosition());

			ScreenPosition lower = new ScreenPosition(this, screen);
			
			// Screen length of one entity radius, used to lift the tail 1.2 radii above the body's
			// center.
			final float physOne = Services.getCamera().worldToScreen(0.0f, 0.0f).dst(Services.getCamera().worldToScreen(owner.getRadius(), 0.0f));
			layout.setText(font, text);
			lower.y += physOne * 1.2f;

			// Half of 5% of the smaller screen side: on 1280x720 this is min(64, 36)/2 = 18
			// pixels.
			float stateScale = Math.min(0.05f * Gdx.graphics.getWidth(), 0.05f * Gdx.graphics.getHeight())/2.0f;
			
			spriteBatch.draw(bottomFrame,
					lower.x, lower.y,
					stateScale, stateScale);
			lower.y += stateScale + bubblePatch.getBottomHeight();

			if(hCenter) {
				lower.x -= layout.width/2.0f;
			}
			bubblePatch.draw(spriteBatch,
					lower.x - bubblePatch.getLeftWidth(),
					lower.y - bubblePatch.getBottomHeight(),
					layout.width + bubblePatch.getLeftWidth() + bubblePatch.getRightWidth(),
					layout.height + bubblePatch.getBottomHeight() + bubblePatch.getTopHeight());
			// BitmapFont draws downward from y, so y is raised to the top of the text box.
			lower.y += layout.height;
			font.draw(spriteBatch, text, lower.x, lower.y);
		} else if(currentFrame != null) {
			Vector2 screen = Services.getCamera().worldToScreen(owner.getBody().getPosition());

			ScreenPosition lower = new ScreenPosition(this, screen);
			
			final float physOne = Services.getCamera().worldToScreen(0.0f, 0.0f).dst(Services.getCamera().worldToScreen(owner.getRadius(), 0.0f));
			lower.y += Math.round(physOne * 1.2f);

			// The icon uses the full 5% of the smaller side (36 pixels on 1280x720); the tail uses
			// half of it.
			float stateScale = Math.min(0.05f * Gdx.graphics.getWidth(), 0.05f * Gdx.graphics.getHeight());
			
			spriteBatch.draw(bottomFrame,
					lower.x, lower.y,
					stateScale/2.0f, stateScale/2.0f);
			lower.y += stateScale/2.0f + bubblePatch.getBottomHeight();

			if(hCenter) {
				lower.x -= stateScale/2.0f;
			}
			bubblePatch.draw(spriteBatch,
					lower.x - bubblePatch.getLeftWidth(),
					lower.y - stateScale - bubblePatch.getBottomHeight() + stateScale,
					stateScale + bubblePatch.getLeftWidth() + bubblePatch.getRightWidth(),
					stateScale + bubblePatch.getBottomHeight() + bubblePatch.getTopHeight());
			spriteBatch.draw(currentFrame,
					lower.x, lower.y,
					stateScale, stateScale);
		}		
	}
}
