/*
 * Closes the dialog it was built with when clicked. The Wi-Fi list activity passed to the
 * constructor is not stored.
 */
package app.wifi.ui2;

import android.app.Dialog;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;

public class DismissOnClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;

    public DismissOnClickListener(KeyFinder_WifiListKeyFinder wifiPasswordActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
