// Stand-in for libGDX's scene2d Touchable (never named by the game).
package com.badlogic.gdx.e.a;

public enum Touchable {
	enabled, disabled, childrenOnly
}
