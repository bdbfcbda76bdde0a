package app.wifi.ui2;

import android.util.Log;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Information_Wifi;

/**
 * Logs every failure passed to e() under the tag "Location error", with error.b appended to the
 * message.
 */
public class LocationErrorLogger implements com.google.android.gms.common.api.c_2.b_2 {
    public LocationErrorLogger(KeyFinder_Information_Wifi wifiInfoActivity) {
    }

    @Override
    public void e(s1.a_2 error) {
        StringBuilder sb = new StringBuilder();
        sb.append("Location error ");
        sb.append(error.b);
        Log.d("Location error", sb.toString());
    }
}
