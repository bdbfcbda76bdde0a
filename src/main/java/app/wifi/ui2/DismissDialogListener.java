/*
 * Closes the dialog it was built with when clicked. The main activity passed to the constructor is
 * not kept.
 */
package app.wifi.ui2;

import android.app.Dialog;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_KeyFinder_Main;

public class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(KeyFinder_KeyFinder_Main mainActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
