// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** A status: code b (0 success, 6 resolution required) and the resolution's intent d_4. */
public class Status {
    public final int b;
    public final PendingIntent d_4;

    public Status(int code, PendingIntent resolution) {
        this.b = code;
        this.d_4 = resolution;
    }
}
