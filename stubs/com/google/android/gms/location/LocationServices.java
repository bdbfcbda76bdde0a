// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/** Location services: the location Api, whose builder makes a client that needs no sign-in. */
public class LocationServices {
    public static final Api<Object> API = new Api<Object>(
            (context, looper, settings, options, connectionCallbacks, failureCallbacks) -> () -> false,
            new Object(), "LocationServices.API");
}
