// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package i2;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/** A location settings request: the location requests to check. */
public class b_2 {
    public final List<LocationRequest> requests;

    public b_2(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object config) {
        this.requests = requests;
    }
}
