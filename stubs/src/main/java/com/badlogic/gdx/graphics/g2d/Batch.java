// Stand-in for libGDX's Batch; its members are declared in g2d.d.
package com.badlogic.gdx.graphics.g2d;

public interface Batch extends d {
}
