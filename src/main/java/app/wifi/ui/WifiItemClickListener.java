/*
 * Handles a tap on a scanned-network row by reaching the hosting list activity through the
 * adapter's listener, then choosing an action from the row's state. A connected network opens the
 * detail screen with the bean as an extra. Otherwise the security type decides between connecting
 * at once and showing a password dialog.
 */
package app.wifi.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiDetail;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;

import app.wifi.ui2.WifiListCallback;
import dialog.PasswordDialog;
import model.WifiBean;
import password.PasswordSaver;

public class WifiItemClickListener implements View.OnClickListener {
    public final WifiListAdapter adapter;
    public final int position;

    public WifiItemClickListener(WifiListAdapter adapter, int position, WifiBean bean) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This assumes listListener was set to a WifiListCallback. Any other type throws
        // ClassCastException.
        KeyFinder_WifiListKeyFinder activity = ((WifiListCallback) adapter.listListener).activity;
        // The row is looked up in the activity's wifiList at the stored position, so that list
        // must have the same order as the adapter's list.
        activity.selectedWifi = activity.wifiList.get(position);
        // The state must equal "connected" exactly, case included; any other value takes the
        // connect path.
        if (activity.selectedWifi.state.equals("connected")) {
            Intent intent = new Intent(activity, KeyFinder_WifiDetail.class);
            // The bean is passed as an intent extra, so WifiBean must be a type that putExtra
            // accepts.
            intent.putExtra("wifi_bean", activity.selectedWifi);
            activity.startActivity(intent);
        } else {
            String capabilities = activity.wifiList.get(position).capabilities;
            int securityType = activity.wifiHelper.getSecurityType(capabilities);
            // An open network connects with a null password and shows no dialog.
            if (securityType == PasswordSaver.SECURITY_NONE) {
                activity.wifiHelper.connect(activity.selectedWifi.ssid, null, capabilities);
            } else {
                // The dialog receives the ssid and the raw capabilities string.
                Dialog dialog = new PasswordDialog(activity, activity.wifiList.get(position).ssid,
                        activity.wifiList.get(position).capabilities);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }
}
