package app.wifi.ui2;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Information_Wifi;

/**
 * Logs every failure passed to onConnectionFailed under the tag "Location error", with its error
 * code appended to the message.
 */
public class LocationErrorLogger implements GoogleApiClient.OnConnectionFailedListener {
    public LocationErrorLogger(KeyFinder_Information_Wifi wifiInfoActivity) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult error) {
        StringBuilder sb = new StringBuilder();
        sb.append("Location error ");
        sb.append(error.errorCode);
        Log.d("Location error", sb.toString());
    }
}
