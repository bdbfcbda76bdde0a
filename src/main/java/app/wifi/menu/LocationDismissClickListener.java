/*
 * Closes the location permission dialog without requesting anything; the fragment argument is
 * ignored and the tile's screen is not opened.
 */
package app.wifi.menu;

import android.app.Dialog;
import android.view.View;

public class LocationDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public LocationDismissClickListener(WifiMenuFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
