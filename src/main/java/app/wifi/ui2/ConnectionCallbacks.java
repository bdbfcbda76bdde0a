package app.wifi.ui2;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Information_Wifi;

public class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    public final KeyFinder_Information_Wifi owner;

    public ConnectionCallbacks(KeyFinder_Information_Wifi wifiInfoActivity) {
        this.owner = wifiInfoActivity;
    }

    /**
     * The int argument is ignored, and the same owner.googleApiClient.connect() call runs for
     * every value.
     */
    @Override
    public void onConnectionSuspended(int i) {
        this.owner.googleApiClient.connect();
    }

    /**
     * Nothing happens on this callback, and the bundle is not read.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }
}
