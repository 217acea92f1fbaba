/*
 * Implements TurnBasedMultiplayer with an empty body and no members of its own.
 */
package com.google.android.gms.games.internal.api;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

public final class TurnBasedMultiplayerImpl implements TurnBasedMultiplayer {
}
