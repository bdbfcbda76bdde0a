// Stand-in for Google Play services, which this machine lacks: only what the app's callers use.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * The location settings check. A request with priority 100 while the device's "gps" provider is
 * off gets code 6 and an intent to the location source settings; otherwise code 0 and no intent.
 */
public class LocationSettingsCheck extends BasePendingResult {
    private final GoogleApiClient client;
    private final LocationSettingsRequest request;

    public LocationSettingsCheck(GoogleApiClient client, LocationSettingsRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    protected Result compute() {
        Context context = client.getContext();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the gps provider decides here; Play services also weighs other providers and shows
        // its own resolution dialog, not the system settings screen.
        boolean gpsOff = !locationManager.isProviderEnabled("gps");
        for (LocationRequest locationRequest : request.requests) {
            if (locationRequest.priority == 100 && gpsOff) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                return new LocationSettingsResult(new Status(6, pendingIntent));
            }
        }
        return new LocationSettingsResult(new Status(0, null));
    }
}
