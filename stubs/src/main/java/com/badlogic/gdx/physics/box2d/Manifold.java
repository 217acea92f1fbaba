// Stand-in for libGDX's Box2D Manifold; holds jbox2d's manifold of the
// current pre-solve callback.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
	org.jbox2d.collision.Manifold manifold;
}
