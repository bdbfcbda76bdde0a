/*
 * Handles the result of a location settings check for the Wi-Fi information screen. When the
 * status asks for a resolution, it launches the status's pending intent through the activity with
 * request code 1212, so the user's answer returns to that activity's result callback.
 */
package app.wifi.ui2;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Information_Wifi;

import java.util.Objects;

public class ResolutionCallback implements ResultCallback {
    public final KeyFinder_Information_Wifi owner;

    public ResolutionCallback(KeyFinder_Information_Wifi wifiInfoActivity) {
        this.owner = wifiInfoActivity;
    }

    @Override
    public void onResult(Result result) {
        // The cast expects every result delivered here to be a LocationSettingsResult; any other
        // type throws ClassCastException.
        Status status = ((LocationSettingsResult) result).status;
        int i = status.statusCode;
        // Only a status code of 6 that carries a pending intent starts the resolution. Every
        // other status is dropped without any log.
        if (i == 6) {
            try {
                PendingIntent pendingIntent = status.resolution;
                if (pendingIntent != null) {
                    Objects.requireNonNull(pendingIntent, "null reference");
                    this.owner.startIntentSenderForResult(pendingIntent.getIntentSender(), 1212, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
