// Stand-in for Play Games' TurnBasedMultiplayer interface; local stand-in,
// only a type for the first commit's TurnBasedMultiplayerImpl.
package com.google.android.gms.games.multiplayer.turnbased;

public interface TurnBasedMultiplayer {
}
