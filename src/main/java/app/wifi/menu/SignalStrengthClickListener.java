/*
 * Opens the signal strength screen when fine or coarse location is held, then finishes the host
 * activity. Otherwise it shows the location dialog, captioned with this tile's own name, and
 * returns.
 */
package app.wifi.menu;

import android.content.Intent;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Signals_Strength;
import com.zennora.password.show.wifi.master.R;

public class SignalStrengthClickListener implements View.OnClickListener {
    public final WifiMenuFragment fragment;

    public SignalStrengthClickListener(WifiMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!this.fragment.hasLocationPermission()) {
            // The string is passed into the dialog's description text.
            WifiMenuFragment.showLocationPermissionDialog(this.fragment, this.fragment.context.getResources().getString(R.string.signal_strength));
            return;
        }
        this.fragment.context.startActivity(new Intent(this.fragment.context, KeyFinder_Signals_Strength.class));
        this.fragment.getActivity().finish();
    }
}
