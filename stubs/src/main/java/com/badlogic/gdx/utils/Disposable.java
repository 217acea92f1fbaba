// Stand-in for libGDX's Disposable (real name); dispose()/c() come from h.
package com.badlogic.gdx.utils;

public interface Disposable extends h {
}
