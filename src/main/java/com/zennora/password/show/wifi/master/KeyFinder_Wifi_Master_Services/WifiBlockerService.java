/*
 * A started service. When its intent carries Command.start under the "Command" extra, it asks
 * WifiManager to switch Wi-Fi off. It then always broadcasts the outcome as a boolean "blocking"
 * extra on ACTION_STATUS, limited to this app's package.
 */
package com.zennora.password.show.wifi.master.KeyFinder_Wifi_Master_Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.IBinder;

/**
 * Blocks Wi-Fi by turning it off, then broadcasts its status to WifiBlockActivity.
 */
public class WifiBlockerService extends Service {
    public static final String ACTION_STATUS = "com.zennora.password.show.wifi.master.WIFI_BLOCKER_STATUS";

    public enum Command {
        start
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean blocking = false;
        // Enum constants keep their identity through serialization, so == compares correctly; a
        // missing intent or any other command leaves blocking false.
        if (intent != null && intent.getSerializableExtra("Command") == Command.start) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // blocking is the setWifiEnabled result, true only when the request to switch off was
            // accepted.
            blocking = wifiManager.setWifiEnabled(false);
        }
        sendBroadcast(new Intent(ACTION_STATUS).setPackage(getPackageName()).putExtra("blocking", blocking));
        // START_NOT_STICKY: if the process is killed, the system does not restart the service with
        // a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null: the service can only be started, not bound.
        return null;
    }
}
