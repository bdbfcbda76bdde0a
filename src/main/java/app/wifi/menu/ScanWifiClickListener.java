/*
 * Guards the barcode scan tile with the camera permission. If the camera is granted, or the device
 * is below API 23 where permissions are granted at install, it starts the scan screen and finishes
 * the host activity. Otherwise it builds a non-cancelable dialog: its allow button runs the Dexter
 * request and its cancel button just closes it. The scan screen is not opened in that case, so the
 * user taps again after granting.
 */
package app.wifi.menu;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_BarCodeScan;
import com.zennora.password.show.wifi.master.R;

import java.util.Objects;

public class ScanWifiClickListener implements View.OnClickListener {
    public final WifiMenuFragment fragment;

    public ScanWifiClickListener(WifiMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(this.fragment);
        boolean hasCameraPermission = true;
        // Runtime permission checks exist only from API 23; below that the flag stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this.fragment.context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.fragment.context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                hasCameraPermission = false;
            }
        }
        if (!hasCameraPermission) {
            Objects.requireNonNull(this.fragment);
            Dialog dialog = new Dialog(this.fragment.context);
            // Full width and content height; the transparent background leaves only the layout's
            // own background visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.camera_permission);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Outside taps and back are both disabled, so the allow and cancel buttons are the
            // only ways to close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            ((ConstraintLayout) dialog.findViewById(R.id.allow_permission_camera)).setOnClickListener(new CameraAllowClickListener(this.fragment, dialog));
            dialog.show();
            ((ConstraintLayout) dialog.findViewById(R.id.cancel_camera)).setOnClickListener(new CameraDismissClickListener(this.fragment, dialog));
            return;
        }
        this.fragment.context.startActivity(new Intent(this.fragment.getActivity(), KeyFinder_BarCodeScan.class));
        // Starting the scan screen and then finishing leaves it in place of the menu's activity.
        this.fragment.getActivity().finish();
    }
}
