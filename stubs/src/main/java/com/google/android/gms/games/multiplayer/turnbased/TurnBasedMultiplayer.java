// Stand-in for Play Games' TurnBasedMultiplayer interface (obfuscated name a_2); local stand-in,
// only a type for the first commit's internal/a/t.java.
package com.google.android.gms.games.multiplayer.turnbased;

public interface a_2 {
}
