// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.HashSet;
import java.util.Set;

/** The client. */
public abstract class c_2 {
    /** All clients built; changed only while holding the set's own lock. */
    public static final Set<c_2> a = new HashSet<>();

    /** Connects. */
    public abstract void c();

    /** Runs the call once connected (at once if already connected) and returns it. */
    public abstract BasePendingResult e(BasePendingResult call);

    /** The Context the client was built with. */
    public abstract Context getContext();

    /** Connection listener. */
    public interface a_2 {
        void r(int cause);

        void y(Bundle hint);
    }

    /** Connection failure listener. */
    public interface b_2 {
        void e(s1.a_2 error);
    }
}
