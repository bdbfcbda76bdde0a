// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

/** An Api: its client builder (a), client key (b) and name (c). */
public class a_2<O> {
    public final a_3<?, O> a;
    public final Object b;
    public final String c;

    public a_2(a_3<?, O> builder, Object clientKey, String name) {
        this.a = builder;
        this.b = clientKey;
        this.c = name;
    }

    /** Client builder. */
    public interface a_3<T extends f_2, O> {
        T a(Context context, Looper looper, com.google.android.gms.common.internal.c_2 settings, O options,
                u1.p0_2 connectionCallbacks, u1.p0_2 failureCallbacks);
    }

    /** A client; i() tells whether it needs sign-in. */
    public interface f_2 {
        boolean i();
    }
}
