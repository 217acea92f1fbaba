// Stand-in for libGDX's AssetLoaderParameters (obfuscated name a.c).
package com.badlogic.gdx.a;

public class c<T> {
}
