// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ClientCallbacks;
import com.google.android.gms.common.internal.ClientSettings;

/** An Api: its client builder, client key and name. */
public class Api<O> {
    public final AbstractClientBuilder<?, O> clientBuilder;
    public final Object clientKey;
    public final String name;

    public Api(AbstractClientBuilder<?, O> clientBuilder, Object clientKey, String name) {
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
        this.name = name;
    }

    /** Client builder. */
    public interface AbstractClientBuilder<T extends Client, O> {
        T buildClient(Context context, Looper looper, ClientSettings settings, O options,
                ClientCallbacks connectionCallbacks, ClientCallbacks failureCallbacks);
    }

    /** A client, which may need sign-in. */
    public interface Client {
        boolean requiresSignIn();
    }
}
