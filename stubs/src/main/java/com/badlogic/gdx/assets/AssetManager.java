// Stand-in for libGDX's AssetManager (real name); every member lives in a.f.
package com.badlogic.gdx.assets;

public class AssetManager extends com.badlogic.gdx.a.f {
}
