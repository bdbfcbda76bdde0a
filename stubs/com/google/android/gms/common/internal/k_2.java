// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.internal;

/** Preconditions. */
public class k_2 {
    /** Not null, else NullPointerException. */
    public static void g(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /** Argument check, else IllegalArgumentException. */
    public static void b(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    /** State check, else IllegalStateException. */
    public static void i(boolean ok, String message) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
