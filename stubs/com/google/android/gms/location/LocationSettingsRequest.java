// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.location;

import java.util.List;

/** A location settings request: the location requests to check. */
public class LocationSettingsRequest {
    public final List<LocationRequest> requests;

    public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object config) {
        // alwaysShow and needBle are dropped; Play services honours both.
        this.requests = requests;
    }
}
