// Stand-in for libGDX's Box2D BodyDef.BodyType (obfuscated name b_2); mapped to jbox2d's BodyType.
package com.badlogic.gdx.physics.box2d;

public enum b_2 {
	StaticBody, KinematicBody, DynamicBody
}
