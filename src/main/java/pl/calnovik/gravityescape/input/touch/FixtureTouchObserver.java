package pl.calnovik.gravityescape.input.touch;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;

/**
 * Hit-tests against the exact fixtures and stops at the first fixture whose testPoint(x, y) is
 * true.
 */
public abstract class FixtureTouchObserver extends BaseTouchObserver {
    private final Body body;

    public FixtureTouchObserver(Side side, Body body) {
        super(side);
        this.body = body;
    }

    @Override
    public boolean contains(float stageX, float stageY) {
        boolean result = false;
        for (Fixture fix : body.getFixtureList()) {
            if (fix.testPoint(stageX, stageY)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
