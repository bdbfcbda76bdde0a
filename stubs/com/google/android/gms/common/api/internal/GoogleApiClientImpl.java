// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

/** The client built by the app. There is no Play services app to fail, so connect() always connects. */
public class GoogleApiClientImpl extends GoogleApiClient {
    private final Context context;
    private final List<GoogleApiClient.ConnectionCallbacks> connectionListeners;
    private final List<BasePendingResult> queued = new ArrayList<>();
    private boolean connected;

    /** Only the Context and the connection listeners are kept; the rest is not read here. */
    public GoogleApiClientImpl(Context context, Lock lock, Looper looper, ClientSettings settings,
            GoogleApiAvailability availability, Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> signInClientBuilder,
            Map<?, ?> apiFlags, List<GoogleApiClient.ConnectionCallbacks> connectionListeners,
            List<GoogleApiClient.OnConnectionFailedListener> failureListeners, Map<?, ?> clients,
            int clientId, int signInMode, List<ClientCallbacks> clientCallbacks) {
        this.context = context;
        this.connectionListeners = connectionListeners;
    }

    /** Sign-in mode for the clients; the stand-in has none and returns 0. */
    public static int signInMode(Collection<?> clients, boolean hasConnectionListener) {
        return 0;
    }

    /** Connects, tells the connection listeners (onConnected(null)), then runs the queued calls. */
    @Override
    public void connect() {
        connected = true;
        for (GoogleApiClient.ConnectionCallbacks listener : connectionListeners) {
            // Listeners are called synchronously inside connect(); in Play services connect()
            // returns at once and onConnected comes later on the client's looper.
            listener.onConnected(null);
        }
        for (BasePendingResult call : queued) {
            call.run();
        }
        queued.clear();
    }

    @Override
    public BasePendingResult enqueue(BasePendingResult call) {
        if (connected) {
            // Computes on the caller's thread before enqueue returns, unlike Play services, which
            // returns at once.
            call.run();
        } else {
            queued.add(call);
        }
        return call;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
