// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.location;

/** A location request: priority a, intervals b and c (ms), d and i flags. */
public class LocationRequest {
    public int a;
    public long b;
    public long c;
    public boolean d;
    public boolean i;

    /** Refuses a negative interval. */
    public static void k(long interval) {
        if (interval < 0) {
            throw new IllegalArgumentException("invalid interval: " + interval);
        }
    }
}
