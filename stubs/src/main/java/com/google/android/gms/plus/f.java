// Stand-in for Google+'s Plus.PlusOptions (obfuscated name f); local stand-in, only what the first
// commit's plus/e.java needs to compile.
package com.google.android.gms.plus;

import java.util.HashSet;
import java.util.Set;

public final class f {
    /** visible activities */
    final Set<String> b = new HashSet<>();
}
