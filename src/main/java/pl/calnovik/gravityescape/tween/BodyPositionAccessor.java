/*
 * Lets the tween engine animate an OrbitingBubble's position: getValues and setValues delegate to
 * readValues and writeValues, which support only tween type 0, the x and y pair.
 */
package pl.calnovik.gravityescape.tween;

import aurelienribon.tweenengine.TweenAccessor;

import pl.calnovik.gravityescape.entities.cutscene.OrbitingBubble;

/**
 * Cutscene body position accessor
 */
public class BodyPositionAccessor  implements TweenAccessor<OrbitingBubble>{

	public int getValues(OrbitingBubble target, int tweenType, float[] returnValues) {
		return readValues(target, tweenType, returnValues);
	}

	public void setValues(OrbitingBubble target, int tweenType, float[] newValues) {
		writeValues(target, tweenType, newValues);
	}
	
	/**
	 * Reads body values
	 */
	public int readValues(OrbitingBubble body, int type, float[] returnValues) {
		int returnValuesCount;
		
		switch (type) {
		case 0:
			// Type 0 fills two slots and returns 2, the count the engine interpolates; other types
			// return -1, with assert false firing only when assertions are enabled.
			returnValues[0] = body.getPosition().x;
			returnValues[1] = body.getPosition().y;
			returnValuesCount = 2;
			break;
		default:
			assert false;
			returnValuesCount = -1;
			break;
		}
		
		return returnValuesCount;
	}
	
	/**
	 * Writes body values
	 */
	public void writeValues(OrbitingBubble body, int type, float[] newValues) {
		switch (type) {
		case 0:
			// Writes into the vector returned by getPosition, so this moves the bubble only if
			// that vector is its live position rather than a copy.
			body.getPosition().x = newValues[0];
			body.getPosition().y = newValues[1];
			break;
		default:
			assert false;
			break;
		}
	}
}
