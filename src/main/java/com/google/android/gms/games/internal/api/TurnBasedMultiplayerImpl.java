package com.google.android.gms.games.internal.a;

public final class t implements com.google.android.gms.games.multiplayer.turnbased.a_2 {
}
