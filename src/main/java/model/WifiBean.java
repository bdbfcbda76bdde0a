/*
 * A Parcelable holder of one scanned network for the list screens, carrying its ScanResult along
 * with display strings. writeToParcel and CREATOR must keep the same field order, ssid, state,
 * level, capabilities, then scanResult, since a parcel is read back by position.
 */
package model;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One network of the Wi-Fi list. level is the helper's signal level (1 to 4) kept as text; the
 * natural order puts the stronger level first.
 */
public class WifiBean implements Parcelable, Comparable<WifiBean> {
    public String ssid;
    public String state;
    public String level;
    public String capabilities;
    public ScanResult scanResult;

    public static final Creator<WifiBean> CREATOR = new Creator<WifiBean>() {
        @Override
        public WifiBean createFromParcel(Parcel in) {
            WifiBean bean = new WifiBean();
            bean.ssid = in.readString();
            bean.state = in.readString();
            bean.level = in.readString();
            bean.capabilities = in.readString();
            // ScanResult's class loader is passed so the nested parcelable can be recreated.
            bean.scanResult = in.readParcelable(ScanResult.class.getClassLoader());
            return bean;
        }

        @Override
        public WifiBean[] newArray(int size) {
            return new WifiBean[size];
        }
    };

    @Override
    public int compareTo(WifiBean other) {
        // Example: comparing a bean with level "2" to one with "4" gives 4 - 2 = 2, above zero, so
        // the "4" bean sorts first; level must hold a number, or parseInt throws
        // NumberFormatException.
        return Integer.parseInt(other.level) - Integer.parseInt(level);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(state);
        dest.writeString(level);
        dest.writeString(capabilities);
        dest.writeParcelable(scanResult, flags);
    }
}
