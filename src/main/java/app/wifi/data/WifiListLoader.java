/*
 * Fetches the current Wi-Fi scan results through a new PasswordSaver and returns them as an
 * untyped list of ScanResult.
 */
package app.wifi.data;

import android.content.Context;

import java.util.List;

import password.PasswordSaver;

public final class WifiListLoader {

    /**
     * The latest Wi-Fi scan results.
     */
    public static List load(Context context) {
        return new PasswordSaver(context).getScanResults();
    }
}
