// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common;

/** Play services availability: LOCK a constant the app reads, INSTANCE the shared instance. */
public class GoogleApiAvailability {
    public static final Object LOCK = new Object();
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();
}
