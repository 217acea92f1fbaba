// Stand-in for Google+'s PlusCommonExtras; local stand-in, only a type for the first commit's
// plus/e.java.
package com.google.android.gms.plus.internal;

public class PlusCommonExtras {
}
