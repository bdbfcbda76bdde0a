// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

/**
 * A call's pending result. The callback waits in resultCallback until the result comes, then is
 * posted to handler as message 1 carrying Pair(callback, result).
 */
public abstract class BasePendingResult {
    public final Object lock = new Object();
    /** Main-thread handler: message 1 calls callback.onResult(result). */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 1) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) message.obj;
        ((ResultCallback) pair.first).onResult((Result) pair.second);
        return true;
    });
    /** The callback waiting for the result. */
    public ResultCallback resultCallback;
    public boolean consumed;
    public boolean cancelled;
    private Result result;

    /** Works out the call's result. */
    protected abstract Result compute();

    /** Runs the call: keeps its result and posts it to a waiting callback. */
    public void run() {
        Result value = compute();
        synchronized (lock) {
            result = value;
            // A callback stored after run() is never called; in Play services setResultCallback on
            // a ready result delivers it at once.
            if (resultCallback != null) {
                handler.sendMessage(handler.obtainMessage(1, new Pair<>(resultCallback, value)));
            }
        }
    }

    public boolean isReady() {
        synchronized (lock) {
            return result != null;
        }
    }

    public Result getResult() {
        synchronized (lock) {
            return result;
        }
    }
}
