// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** A location settings result: its Status. */
public class LocationSettingsResult implements Result {
    public final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }
}
