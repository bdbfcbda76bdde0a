// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

/** The client built by the app. There is no Play services app to fail, so c() always connects. */
public class i_2 extends c_2 {
    private final Context context;
    private final List<c_2.a_2> connectionListeners;
    private final List<BasePendingResult> queued = new ArrayList<>();
    private boolean connected;

    /** Only the Context and the connection listeners are kept; the rest is not read here. */
    public i_2(Context context, Lock lock, Looper looper, com.google.android.gms.common.internal.c_2 settings,
            s1.d_2 availability, com.google.android.gms.common.api.a_2.a_3<l2.a_2, k2.a_2> signInClientBuilder, Map<?, ?> apiFlags,
            List<c_2.a_2> connectionListeners, List<c_2.b_2> failureListeners, Map<?, ?> clients,
            int clientId, int signInMode, List<u1.p0_2> clientCallbacks) {
        this.context = context;
        this.connectionListeners = connectionListeners;
    }

    /** Sign-in mode for the clients; the stand-in has none and returns 0. */
    public static int i(Collection<?> clients, boolean hasConnectionListener) {
        return 0;
    }

    /** Connects, tells the connection listeners (y(null)), then runs the queued calls. */
    @Override
    public void c() {
        connected = true;
        for (c_2.a_2 listener : connectionListeners) {
            listener.y(null);
        }
        for (BasePendingResult call : queued) {
            call.run();
        }
        queued.clear();
    }

    @Override
    public BasePendingResult e(BasePendingResult call) {
        if (connected) {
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
