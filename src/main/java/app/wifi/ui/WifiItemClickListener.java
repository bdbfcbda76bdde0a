package app.wifi.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiDetail;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;

import app.wifi.ui2.WifiListCallback;
import dialog.PasswordDialog;
import model.WifiBean;

/**
 * A connected network opens its detail screen. Any other network is either connected to directly
 * or first asks for a password.
 */
public class WifiItemClickListener implements View.OnClickListener {
    public final WifiListAdapter adapter;
    public final int position;

    /**
     * The bean is not stored. The item is read again from the activity's wifiList by position.
     */
    public WifiItemClickListener(WifiListAdapter adapter, int position, WifiBean bean) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WifiListAdapter.WifiListListener listener = adapter.passwordAdapter;
        // This assumes passwordAdapter was set to a WifiListCallback. Any other type throws
        // ClassCastException.
        WifiListCallback callback = (WifiListCallback) listener;
        KeyFinder_WifiListKeyFinder activity = callback.activity;
        // position indexes the activity's wifiList, so that list must match the adapter's order.
        activity.selectedWifi = activity.wifiList.get(position);
        if (callback.activity.selectedWifi.state.equals("connected")) {
            Intent intent = new Intent(callback.activity, KeyFinder_WifiDetail.class);
            intent.putExtra("wifi_bean", callback.activity.selectedWifi);
            callback.activity.startActivity(intent);
        } else {
            String capabilities = callback.activity.wifiList.get(position).capabilities;
            int securityType = callback.activity.wifiHelper.getSecurityType(capabilities);
            KeyFinder_WifiListKeyFinder listActivity = callback.activity;
            // Security type 3 connects with a null password and shows no dialog.
            if (securityType == 3) {
                listActivity.wifiHelper.connect(listActivity.selectedWifi.ssid, null, capabilities);
            } else {
                Dialog dialog = new PasswordDialog(listActivity, listActivity.wifiList.get(position).ssid,
                        listActivity.wifiList.get(position).capabilities);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }
}
