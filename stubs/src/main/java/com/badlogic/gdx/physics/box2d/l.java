// Stand-in for libGDX's Box2D Manifold (obfuscated name l); holds jbox2d's manifold of the
// current pre-solve callback.
package com.badlogic.gdx.physics.box2d;

public class l {
	org.jbox2d.collision.Manifold manifold;
}
