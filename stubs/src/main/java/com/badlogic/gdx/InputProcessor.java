// Stand-in for libGDX's InputProcessor (real name); its members are declared in q.
package com.badlogic.gdx;

public interface InputProcessor extends q {
}
