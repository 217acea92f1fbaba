/*
 * Draws hint paths as rotated arrow sprites, one colour per integer index, and limits how many
 * paths per index are shown. The constructor subscribes to hint messages from the shared
 * dispatcher. setUpHints or a hint message then sets visibleCount, clamped to the longest path
 * list, and drawSprite reads it each frame. loadRegion must run before any drawing, since every
 * instance shares the static atlas region.
 */
package pl.calnovik.gravityescape.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.core.events.EventListener;
import pl.calnovik.gravityescape.core.events.Message;
import pl.calnovik.gravityescape.scene.SpriteDrawable;
import pl.calnovik.gravityescape.scene.ViewBounds;
import pl.calnovik.gravityescape.ui.OffscreenIndicators;
import pl.calnovik.gravityescape.ui.controls.HintButton;

public class HintArrows
  implements Disposable, SpriteDrawable, EventListener
{
  private static final String TAG = HintArrows.class.getSimpleName();
  
  /**
   * Shared by all instances and set only by loadRegion.
   */
  private static TextureAtlas.AtlasRegion continueRegion;

  private HashMap<Integer, ArrayList<ArrayList<Vector2>>> arrows;
  private HashMap<Integer, Color> colors;
  private int visibleCount;

  /**
   * The maps are kept as passed; colors needs an entry for every arrows key, because drawSprite
   * calls cpy() on it.
   */
  public HintArrows(HashMap<Integer, ArrayList<ArrayList<Vector2>>> arrows, HashMap<Integer, Color> colors)
  {
    this.arrows = arrows;
    this.colors = colors;

    // The listener stays registered until dispose() runs.
    Services.getMessageDispatcher().registerTagged(null, this, HintButton.HINT_KEY);
  }

  public static void loadRegion(TextureAtlas atlas)
  {
    continueRegion = atlas.findRegion("continue");
  }

  public static String getKey() {
    return "hint";
  }

  /**
   * The hint limit is the longest path list over all indices, or 0 when there are no arrows; the
   * visible count then follows the hints already used.
   */
  public void setUpHints(HintButton hint)
  {
    if (this.arrows.size() > 0)
    {
      hint.setHintLimit(getMaxPathCount());
    }
    else {
      hint.setHintLimit(0);
    }
    setVisibleCount(hint.getHintsUsed());
  }

  /**
   * A count of 5 with at most 3 paths becomes 3; a negative count is kept and draws nothing.
   */
  public void setVisibleCount(int count)
  {
    this.visibleCount = count;
    this.visibleCount = Math.min(this.visibleCount, getMaxPathCount());
  }

  /**
   * A null map yields 0.
   */
  public int getMaxPathCount()
  {
    int max = 0;
    if (this.arrows != null) {
      for (Integer index : this.arrows.keySet()) {
        max = Math.max(max, this.arrows.get(index).size());
      }
    }
    return max;
  }

  public HashMap<Integer, ArrayList<ArrayList<Vector2>>> getArrows()
  {
    return this.arrows;
  }

  @Override
  public void drawSprite(SpriteBatch batch, ShaderProgram shader, int layer, ViewBounds viewBounds)
  {
    for (Integer index : this.arrows.keySet()) {
      // Each index draws at most visibleCount of its paths. With visibleCount 2, an index with
      // 3 paths draws its first 2, and one with 1 path draws only that one.
      for (int i = 0; i < Math.min(this.arrows.get(index).size(), this.visibleCount); i++) {
        batch.setColor(this.colors.get(index).cpy());

        for (int j = 0; j < this.arrows.get(index).get(i).size(); j++) {
          Vector2 point = this.arrows.get(index).get(i).get(j);

          // Each arrow points towards the next point; the last one keeps the direction from its predecessor.
          float angle = 0.0F;
          if (this.arrows.get(index).get(i).size() > 1) {
            angle = (j + 1 == this.arrows.get(index).get(i).size()) ? 
              OffscreenIndicators.angle(this.arrows.get(index).get(i).get(j), this.arrows.get(index).get(i).get(j - 1)) : OffscreenIndicators.angle(this.arrows.get(index).get(i).get(j + 1), this.arrows.get(index).get(i).get(j));
          }
          // Draws a 2x2 sprite centred on the point, with origin (1,1) so it rotates about its
          // centre.
          batch.draw(continueRegion, point.x - 1.0F, point.y - 1.0F, 1.0F, 1.0F, 2.0F, 2.0F, 1.0F, 1.0F, angle);
        }
      }
    }

    // Resets the tint so sprites drawn later by the same batch are not coloured.
    batch.setColor(Color.WHITE.cpy());
  }

  @Override
  public int getLayer() {
    return 1;
  }

  @Override
  public boolean isVisibleIn(ViewBounds viewBounds) {
    // Never culled, whatever the view bounds.
    return true;
  }

  // Stops listening for hint events.
  @Override
  public void dispose() {
    Services.getMessageDispatcher().unregister(this, HintButton.HINT_KEY);
  }

  @Override
  public void handleEvent(Message message) {
    // Other message types are ignored; the data must be an Integer or the cast throws.
    if (message.getType().equals(HintButton.HINT_KEY))
      setVisibleCount(((Integer)message.getData()).intValue());
  }
}
