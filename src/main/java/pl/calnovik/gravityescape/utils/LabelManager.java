/*
 * Keeps the list of live FadingLabels, advances and prunes them in update, and draws the visible
 * ones on screen layer 5. Fonts come from the FontFactory asset, one per LabelStyle, built on
 * first use and then cached. update and drawSpriteScreen are called separately, so a label added
 * between them is drawn once before its first fade step.
 */
package pl.calnovik.gravityescape.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import pl.calnovik.gravityescape.framework.LabelStyle;
import pl.calnovik.gravityescape.game.graphics.FontFactory;
import pl.calnovik.gravityescape.scene.SpriteScreenDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;

/**
 * The HUD's fading labels. Each label is drawn centred on its position with its style's font,
 * until it has faded out.
 */
public class LabelManager implements SpriteScreenDrawable {
	private final FontFactory fonts;
	private final HashMap<LabelStyle, BitmapFont> fontsByStyle = new HashMap<LabelStyle, BitmapFont>();
	private final ArrayList<FadingLabel> labels = new ArrayList<FadingLabel>();
	private final GlyphLayout layout = new GlyphLayout();
	private boolean visible = true;

	public LabelManager(AssetManager assets) {
		// The font asset must already be loaded, since AssetManager.get throws for an asset it has
		// not finished loading.
		fonts = assets.get("fonts/CaviarDreams.ttf", FontFactory.class);
	}

	/**
	 * With replace set, labels already shown are dropped first.
	 */
	public void addLabel(FadingLabel label, boolean replace) {
		if (replace) {
			labels.clear();
		}
		labels.add(label);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void update(float delta) {
		for (Iterator<FadingLabel> it = labels.iterator(); it.hasNext();) {
			FadingLabel label = it.next();
			label.update(delta);
			if (label.isFinished()) {
				// Removing through the iterator avoids a ConcurrentModificationException while the
				// list is being walked.
				it.remove();
			}
		}
	}

	@Override
	public void drawSpriteScreen(SpriteBatch batch, int layer, ViewBounds bounds) {
		if (!visible) {
			return;
		}
		for (FadingLabel label : labels) {
			if (label.isVisible()) {
				BitmapFont font = getFont(label.getStyle());
				// Fonts are shared per style, so the colour, with this label's own alpha, is set
				// again before every draw.
				font.setColor(label.getStyle().getColor().r, label.getStyle().getColor().g,
						label.getStyle().getColor().b, label.getAlpha());
				layout.setText(font, label.getText());
				// BitmapFont draws from the top-left of the text, so subtracting half the width
				// and adding half the height centres the text on the position.
				font.draw(batch, label.getText(), label.getPosition().x - layout.width / 2f,
						label.getPosition().y + layout.height / 2f);
			}
		}
	}

	private BitmapFont getFont(LabelStyle style) {
		BitmapFont font = fontsByStyle.get(style);
		if (font == null) {
			// The font is sized from the screen at first use and never rebuilt, so a later resize
			// keeps the old size.
			font = fonts.createFont(style.getSize(), Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			fontsByStyle.put(style, font);
		}
		return font;
	}

	@Override
	public int getLayer() {
		return 5;
	}

	@Override
	public boolean isVisibleIn(ViewBounds bounds) {
		// The bounds are ignored; visibility depends only on the manager's flag.
		return visible;
	}
}
