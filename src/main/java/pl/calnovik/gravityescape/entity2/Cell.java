package pl.calnovik.gravityescape.entity2;

import com.badlogic.gdx.math.Vector2;

class Cell {
    final SpeechBubble owner;
    int tileX, tileY;

    /**
     * Both values are rounded half up, so 2.5 gives tile 3 and -2.5 gives tile -2.
     */
    public Cell(SpeechBubble owner, Vector2 position) {
        this.owner = owner;
        tileX = (int) Math.round(position.d);
        tileY = (int) Math.round(position.e);
    }
}
