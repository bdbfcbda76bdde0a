/*
 * Handles the allow button of the camera permission dialog. It asks Dexter for the camera
 * permission, sends the result to CameraPermissionListener, then closes the dialog.
 */
package app.wifi.menu;

import android.app.Dialog;
import android.view.View;

import com.karumi.dexter.Dexter;

public class CameraAllowClickListener implements View.OnClickListener {
    public final WifiMenuFragment fragment;
    public final Dialog dialog;

    @Override
    public void onClick(View v) {
        // onSameThread delivers the permission callbacks on the thread that calls check.
        Dexter.withActivity(fragment.getActivity()).withPermissions(new String[]{"android.permission.CAMERA"}).withListener(new CameraPermissionListener(fragment)).onSameThread().check();
        dialog.dismiss();
    }

    public CameraAllowClickListener(WifiMenuFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
