package app.wifi.data;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.List;

public final class WifiListLoader {

    /**
     * The latest Wi-Fi scan results.
     */
    public static List load(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getScanResults();
    }
}
