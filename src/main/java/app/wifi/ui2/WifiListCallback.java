/*
 * Adapter listener for WifiListAdapter that only stores the Wi-Fi list screen passed to it and
 * adds no methods of its own.
 */
package app.wifi.ui2;

import app.wifi.ui.WifiListAdapter;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;

public class WifiListCallback implements WifiListAdapter.WifiListListener {
    public final KeyFinder_WifiListKeyFinder activity;

    public WifiListCallback(KeyFinder_WifiListKeyFinder wifiPasswordActivity) {
        this.activity = wifiPasswordActivity;
    }
}
