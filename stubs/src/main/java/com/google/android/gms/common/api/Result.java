// Stand-in for Play services' Result; local stand-in, only a type for the
// first commit's games/internal/api files.
package com.google.android.gms.common.api;

public interface Result {
}
