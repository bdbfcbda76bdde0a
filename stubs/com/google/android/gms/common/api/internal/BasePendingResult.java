// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

/**
 * A call's pending result. The callback waits in f until the result comes, then is posted to b
 * as message 1 carrying Pair(callback, result).
 */
public abstract class BasePendingResult {
    /** The lock. */
    public final Object a = new Object();
    /** Main-thread handler: message 1 calls callback.a(result). */
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 1) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) message.obj;
        ((t1.f_2) pair.first).a((t1.e_2) pair.second);
        return true;
    });
    /** The callback waiting for the result. */
    public t1.f_2 f;
    /** Consumed. */
    public boolean j;
    /** Cancelled. */
    public boolean k;
    private t1.e_2 result;

    /** Works out the call's result. */
    protected abstract t1.e_2 compute();

    /** Runs the call: keeps its result and posts it to a waiting callback. */
    public void run() {
        t1.e_2 value = compute();
        synchronized (a) {
            result = value;
            if (f != null) {
                b.sendMessage(b.obtainMessage(1, new Pair<>(f, value)));
            }
        }
    }

    /** Whether the result is ready. */
    public boolean d() {
        synchronized (a) {
            return result != null;
        }
    }

    /** The result. */
    public t1.e_2 i() {
        synchronized (a) {
            return result;
        }
    }
}
