// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api;

/** A result callback. */
public interface ResultCallback {
    void onResult(Result result);
}
