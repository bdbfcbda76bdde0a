// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.HashSet;
import java.util.Set;

/** The client. */
public abstract class GoogleApiClient {
    /** All clients built; changed only while holding the set's own lock. */
    public static final Set<GoogleApiClient> allClients = new HashSet<>();

    public abstract void connect();

    /** Runs the call once connected (at once if already connected) and returns it. */
    public abstract BasePendingResult enqueue(BasePendingResult call);

    /** The Context the client was built with. */
    public abstract Context getContext();

    /** Connection listener. */
    public interface ConnectionCallbacks {
        void onConnectionSuspended(int cause);

        void onConnected(Bundle hint);
    }

    /** Connection failure listener. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
