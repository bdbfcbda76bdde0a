/*
 * Exit button handler for a dialog shown over the main screen.
 */
package app.wifi.ui2;

import android.app.Dialog;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_KeyFinder_Main;

public class ExitDialogClickListener implements View.OnClickListener {

    public final KeyFinder_KeyFinder_Main activity;
    public final Dialog dialog;

    public ExitDialogClickListener(KeyFinder_KeyFinder_Main mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // finish() closes the main activity, the dialog is dismissed, and finishAffinity() then
        // finishes every activity below it in the same task.
        this.activity.finish();
        this.dialog.dismiss();
        this.activity.finishAffinity();
    }
}
