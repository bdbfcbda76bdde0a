/*
 * Closes the camera permission dialog without requesting anything; the fragment argument is
 * accepted but not kept.
 */
package app.wifi.menu;

import android.app.Dialog;
import android.view.View;

public class CameraDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CameraDismissClickListener(WifiMenuFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
