// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

/** The callbacks the app hands to each client builder; nothing in it is read. */
public class ClientCallbacks {
    public ClientCallbacks(Api<?> api, boolean hasSettings) {
    }
}
