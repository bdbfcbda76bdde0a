/*
 * Receives Dexter's result for the location request. A permanent denial sends the user to this
 * app's details page in system settings, where the permission can still be granted by hand.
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

public class LocationPermissionListener implements MultiplePermissionsListener {
    public final WifiMenuFragment fragment;

    public LocationPermissionListener(WifiMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // A grant does not reopen the tapped tile; only a non-null check on the fragment runs,
            // so the user must tap again.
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
        // Skips any custom rationale and lets the system prompt appear.
        permissionToken.continuePermissionRequest();
    }
}
