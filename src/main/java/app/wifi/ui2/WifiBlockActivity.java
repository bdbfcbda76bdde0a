/*
 * Screen that loads a Wi-Fi list and controls WifiBlockerService. On creation it registers two
 * receivers: one for the service's status broadcasts, which rebuilds the options menu, and one for
 * scan results, which reloads the list through LoadWifiTask. A result for request code 1 stores
 * the "enabled" flag in the default preferences and, when the result is OK, starts the service
 * with the start command. Back always goes to the main screen.
 */
package app.wifi.ui2;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zennora.password.show.wifi.master.KeyFinder_Wifi_Master_Services.WifiBlockerService;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_KeyFinder_Main;

import base.BaseActivity;
import app.wifi.util.IntentLogger;

// extend BaseActivity
public class WifiBlockActivity extends BaseActivity {

    public Context context;

    /**
     * invalidateOptionsMenu makes the system prepare the options menu again, so its items can
     * reflect the status just received.
     */
    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            Log.i("Activity_Wifi_Block", "Received " + intent);
            IntentLogger.logIntent("Activity_Wifi_Block", intent);
            invalidateOptionsMenu();
        }
    };

    /**
     * Each scan-results broadcast starts a new LoadWifiTask, so several loads can run if scans
     * arrive quickly.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            IntentLogger.logIntent("Activity_Wifi_Block", intent);
            new LoadWifiTask(WifiBlockActivity.this).execute();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean enabled = true;
        // Request codes other than 1 go to the superclass unchanged.
        if (requestCode != 1) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String key = "enabled";
        // Any result other than RESULT_OK, including a cancel, stores false, so the flag follows
        // the outcome of the latest request.
        if (resultCode != RESULT_OK) {
            enabled = false;
        }
        prefs.edit().putBoolean(key, enabled).apply();
        if (resultCode == RESULT_OK) {
            // The Command enum travels as a Serializable extra under the key "Command", which the
            // service reads to decide what to do.
            WifiBlockerService.Command command = WifiBlockerService.Command.start;
            Intent intent = new Intent(this, WifiBlockerService.class);
            intent.putExtra("Command", command);
            startService(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        for (ActivityManager.RunningServiceInfo serviceInfo : ((ActivityManager) getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (WifiBlockerService.class.getName().equals(serviceInfo.service.getClassName())) {
                break;
            }
        }
        // Both receivers stay registered until onDestroy; the first load starts at once.
        IntentFilter statusFilter = new IntentFilter(WifiBlockerService.ACTION_STATUS);
        // From Android 13 on, a receiver of the app's own broadcast says that it is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.statusReceiver, statusFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.statusReceiver, statusFilter);
        }
        registerReceiver(this.refreshReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        new LoadWifiTask(this).execute();
    }

    @Override
    public void onBackPressed() {
        // A new main activity starts before this one finishes, so back leads to the main screen
        // instead of the previous entry in the stack.
        startActivity(new Intent(this.context, KeyFinder_KeyFinder_Main.class));
        finish();
    }

    @Override
    public void onDestroy() {
        Log.i("Activity_Wifi_Block", "Destroy");
        // These calls match the two registrations in onCreate. Unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(this.statusReceiver);
        unregisterReceiver(this.refreshReceiver);
        super.onDestroy();
    }

}
