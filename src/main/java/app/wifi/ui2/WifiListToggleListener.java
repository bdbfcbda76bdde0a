/*
 * Shows or hides the Wi-Fi list on the Wi-Fi list screen as a switch changes. Turning it on only
 * makes the view visible. Turning it off clears the backing list, notifies the adapter and hides
 * the view, so turning it back on shows an empty list until something refills it.
 */
package app.wifi.ui2;

import android.view.View;
import android.widget.CompoundButton;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;

public class WifiListToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final KeyFinder_WifiListKeyFinder finder;

    public WifiListToggleListener(KeyFinder_WifiListKeyFinder wifiPasswordActivity) {
        this.finder = wifiPasswordActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.finder.wifiListView.setVisibility(View.VISIBLE);
            return;
        }
        // The list is emptied before notifyDataSetChanged() runs and before the view is hidden.
        this.finder.wifiList.clear();
        this.finder.adapter.notifyDataSetChanged();
        this.finder.wifiListView.setVisibility(View.GONE);
    }
}
