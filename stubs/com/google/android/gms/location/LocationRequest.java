// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.location;

/** A location request: priority, intervals (ms) and flags. */
public class LocationRequest {
    public int priority;
    public long interval;
    public long fastestInterval;
    public boolean explicitFastestInterval;
    public boolean waitForAccurateLocation;

    /** Refuses a negative interval. */
    public static void checkInterval(long interval) {
        if (interval < 0) {
            throw new IllegalArgumentException("invalid interval: " + interval);
        }
    }
}
