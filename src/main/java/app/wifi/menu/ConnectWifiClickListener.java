/*
 * Opens the Wi-Fi list screen and finishes the host activity when fine or coarse location is held.
 * Otherwise it shows the location dialog and returns.
 */
package app.wifi.menu;

import android.content.Intent;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;
import com.zennora.password.show.wifi.master.R;

public class ConnectWifiClickListener implements View.OnClickListener {
    public final WifiMenuFragment fragment;

    public ConnectWifiClickListener(WifiMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.hasLocationPermission()) {
            WifiMenuFragment.showLocationPermissionDialog(this.fragment, this.fragment.context.getResources().getString(R.string.signal_strength));
            return;
        }
        this.fragment.startActivity(new Intent(this.fragment.context, KeyFinder_WifiListKeyFinder.class));
        // Finishing the host activity leaves the list screen in place of the menu's activity.
        this.fragment.requireActivity().finish();
    }
}
