// Stand-in for libGDX's scene2d Touchable (never named by the game).
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
	enabled, disabled, childrenOnly
}
