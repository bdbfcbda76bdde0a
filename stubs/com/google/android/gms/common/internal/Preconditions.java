// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.internal;

public class Preconditions {
    /** Not null, else NullPointerException. */
    public static void checkNotNull(Object obj, String message) {
        // Returns nothing here; Play services' checkNotNull returns the checked reference.
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /** Argument check, else IllegalArgumentException. */
    public static void checkArgument(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    /** State check, else IllegalStateException. */
    public static void checkState(boolean ok, String message) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
