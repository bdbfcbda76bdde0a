/*
 * Wraps the application's WifiManager for scanning, connection info and joining networks, and
 * writes saved passwords through PasswordDbHelper. getSecurityType maps a capabilities string to
 * one of the three SECURITY constants, and connect builds a WifiConfiguration from that type. save
 * inserts a timestamped row. Apart from the context and the manager an instance keeps no state,
 * and callers make a new one for each use.
 */
package password;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

import database.PasswordDbHelper;

/**
 * Wi-Fi helper of the list screens: scans, joins networks through WifiManager and saves their
 * passwords in show_password.
 */
public class PasswordSaver {
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_WPA = 2;
    /**
     * An open network, joined without a password.
     */
    public static final int SECURITY_NONE = 3;

    public final Context context;
    public final WifiManager wifiManager;

    public PasswordSaver(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public void startScan() {
        wifiManager.startScan();
    }

    public List<ScanResult> getScanResults() {
        return wifiManager.getScanResults();
    }

    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * Turns an RSSI in dBm into a level from 1 (weak) to 4 (strong).
     */
    public int getSignalLevel(int rssi) {
        // Each bound is inclusive. Example: -70 dBm fails -55 and -67 but meets -80, giving 2;
        // exactly -55 gives 4; -90 gives 1.
        if (rssi >= -55) {
            return 4;
        }
        if (rssi >= -67) {
            return 3;
        }
        if (rssi >= -80) {
            return 2;
        }
        return 1;
    }

    /**
     * Reads a scan result's capabilities, e.g. "[WPA2-PSK-CCMP][ESS]" or "[ESS]".
     */
    public int getSecurityType(String capabilities) {
        // A null string counts as an open network.
        if (capabilities == null) {
            return SECURITY_NONE;
        }
        // WEP is tested first, so a string that names both WEP and WPA counts as WEP.
        if (capabilities.contains("WEP")) {
            return SECURITY_WEP;
        }
        // Example: "[WPA2-PSK-CCMP][ESS]" contains WPA, so it is WPA; "[ESS]" matches none of the
        // checks and falls through to open.
        if (capabilities.contains("WPA") || capabilities.contains("PSK") || capabilities.contains("SAE")) {
            return SECURITY_WPA;
        }
        return SECURITY_NONE;
    }

    /**
     * Adds a configuration for the network's security type and switches to it.
     */
    public boolean connect(String ssid, String password, String capabilities) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration takes a text SSID wrapped in double quotes.
        config.SSID = "\"" + ssid + "\"";
        int securityType = getSecurityType(capabilities);
        if (securityType == SECURITY_WPA) {
            // A quoted preSharedKey is read as a text passphrase.
            config.preSharedKey = "\"" + password + "\"";
        } else {
            // Open and WEP networks use no key management; a WEP network then puts the password in
            // key slot 0 and sends with that slot.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            if (securityType == SECURITY_WEP) {
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
            }
        }
        // addNetwork returns -1 when the configuration is rejected.
        int networkId = wifiManager.addNetwork(config);
        wifiManager.disconnect();
        // true also disables every other configured network, so the device tries only this one.
        boolean enabled = wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
        // The result tells whether the network was enabled, not whether the connection later
        // succeeded.
        return enabled;
    }

    public void save(String ssid, String password, String capabilities) {
        SQLiteDatabase db = new PasswordDbHelper(context).getWritableDatabase();
        // Bound arguments keep quotes in an SSID or password from breaking the statement; saved_at
        // holds epoch milliseconds as text.
        db.execSQL("INSERT INTO show_password (ssid, paswword, capabilities, saved_at) VALUES (?, ?, ?, ?)",
                new Object[]{ssid, password, capabilities, String.valueOf(System.currentTimeMillis())});
        // Each call opens and closes its own database connection.
        db.close();
    }
}
