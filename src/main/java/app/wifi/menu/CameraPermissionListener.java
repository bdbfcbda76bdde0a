/*
 * Receives Dexter's result for the camera request. When any permission is permanently denied, it
 * opens this app's details page in system settings, because the system prompt will no longer
 * appear.
 */
package app.wifi.menu;

import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;
import java.util.Objects;

public class CameraPermissionListener implements MultiplePermissionsListener {
    public final WifiMenuFragment fragment;

    public CameraPermissionListener(WifiMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // A full grant does nothing beyond a non-null check on the fragment, so the scan tile
            // must be tapped again.
            Objects.requireNonNull(this.fragment);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.fragment.context.getPackageName(), null));
            this.fragment.startActivity(intent);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Goes straight on to the system prompt without showing any rationale of its own.
        permissionToken.continuePermissionRequest();
    }
}
