/*
 * Background task that loads the Wi-Fi list for WifiBlockActivity by calling WifiListLoader.load
 * off the main thread.
 */
package app.wifi.ui2;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import java.util.List;

import app.wifi.data.WifiListLoader;

public class LoadWifiTask extends AsyncTask {
    public final WifiBlockActivity activity;

    public LoadWifiTask(WifiBlockActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] voidArr) {
        // The activity is passed to the loader as its argument, and the returned object reaches
        // onPostExecute as obj.
        return WifiListLoader.load(this.activity);
    }

    @Override
    public void onPostExecute(Object obj) {
        List list = (List) obj;
    }

}
