package app.wifi.ui2;

import android.os.Bundle;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Information_Wifi;

public class ConnectionCallbacks implements com.google.android.gms.common.api.c_2.a_2 {
    public final KeyFinder_Information_Wifi owner;

    public ConnectionCallbacks(KeyFinder_Information_Wifi wifiInfoActivity) {
        this.owner = wifiInfoActivity;
    }

    /**
     * The int argument is ignored, and the same owner.googleApiClient.c() call runs for every
     * value.
     */
    @Override
    public void r(int i) {
        this.owner.googleApiClient.c();
    }

    /**
     * Nothing happens on this callback, and the bundle is not read.
     */
    @Override
    public void y(Bundle bundle) {
    }
}
