// Stand-in for libGDX's GLProfiler under its obfuscated name graphics.b.f; the statics live in GLProfiler.
package com.badlogic.gdx.graphics.b;

import com.badlogic.gdx.graphics.profiling.GLProfiler;

public class f extends GLProfiler {
}
