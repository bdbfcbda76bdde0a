/*
 * Handles the allow button of the location dialog. It asks Dexter for coarse location only, passes
 * the result to LocationPermissionListener, then closes the dialog.
 */
package app.wifi.menu;

import android.app.Dialog;
import android.view.View;

import com.karumi.dexter.Dexter;

public class LocationAllowClickListener implements View.OnClickListener {
    public final WifiMenuFragment fragment;
    public final Dialog dialog;

    public LocationAllowClickListener(WifiMenuFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // Coarse alone is enough, since hasLocationPermission accepts either fine or coarse.
        Dexter.withActivity(fragment.getActivity()).withPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}).withListener(new LocationPermissionListener(fragment)).onSameThread().check();
        dialog.dismiss();
    }
}
