// Stand-in for Play services' Result (obfuscated name w); local stand-in, only a type for the
// first commit's games/internal/a files.
package com.google.android.gms.common.api;

public interface w {
}
