/*
 * Opens the system Wi-Fi or wireless settings from a dialog on the Wi-Fi list screen and dismisses
 * that dialog. On Android 10 and later it opens Wi-Fi settings for a result with request code 0.
 * On earlier releases the active network decides which settings screen opens.
 */
package app.wifi.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;

public class OpenWifiSettingsListener implements android.view.View.OnClickListener {
    public final KeyFinder_WifiListKeyFinder activity;
    public final Dialog dialog;

    public OpenWifiSettingsListener(KeyFinder_WifiListKeyFinder wifiPasswordActivity, Dialog dialog) {
        this.activity = wifiPasswordActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.dialog.dismiss();
            this.activity.startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 0);
        } else {
            ConnectivityManager cm = (ConnectivityManager) this.activity.getSystemService("connectivity");
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Without an active Wi-Fi network, wireless settings open instead.
            boolean isWifi = activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
            Intent intent = isWifi ? new Intent("android.settings.WIFI_SETTINGS") : new Intent("android.settings.WIRELESS_SETTINGS");
            // The intent starts only if some activity resolves it, so on a device without that
            // settings screen the click just closes the dialog.
            if (intent.resolveActivity(this.activity.context.getPackageManager()) != null) {
                this.activity.startActivity(intent);
            }
        }
        // On Android 10 and later this is a second dismiss, following the one made before
        // startActivityForResult.
        this.dialog.dismiss();
    }
}
