// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common;

/** A connection failure and its error code. */
public class ConnectionResult {
    public int errorCode;
}
