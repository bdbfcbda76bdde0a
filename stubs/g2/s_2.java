// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package g2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.LocationRequest;

/**
 * The location settings check. A request with priority 100 while the device's "gps" provider is
 * off gets code 6 and an intent to the location source settings; otherwise code 0 and no intent.
 */
public class s_2 extends BasePendingResult {
    private final c_2 client;
    private final i2.b_2 request;

    public s_2(c_2 client, i2.b_2 request) {
        this.client = client;
        this.request = request;
    }

    @Override
    protected t1.e_2 compute() {
        Context context = client.getContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsOff = !locationManager.isProviderEnabled("gps");
        for (LocationRequest locationRequest : request.requests) {
            if (locationRequest.a == 100 && gpsOff) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                return new i2.c_2(new Status(6, pendingIntent));
            }
        }
        return new i2.c_2(new Status(0, null));
    }
}
