/*
 * Checks the WiFi information screen and the hotspot screen that leads to it. open() sets a shadow
 * connection with fixed values, the WiFi switch and the GPS provider before the information screen
 * is built. Each test therefore varies only frequency, GPS and WiFi state, then reads the labels
 * the screen fills in. The hotspot screen's buttons are checked for the intents they send,
 * including when no activity can handle the tethering screen. Back navigation is checked both ways
 * between the two screens.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Information_Wifi;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_KeyFinder_Main;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Wifi_Deatils;
import com.zennora.password.show.wifi.master.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

@RunWith(RobolectricTestRunner.class)
public class WifiInfoTest {

    /**
     * All shadow state is set before setup because the screen reads it while starting; the final
     * idle runs anything it posted to the main thread.
     */
    private KeyFinder_Information_Wifi open(int freq, boolean gps, boolean wifi) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"));
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setLinkSpeed(65);
        shadowOf(info).setRssi(-55);
        shadowOf(info).setNetworkId(3);
        shadowOf(info).setFrequency(freq);
        WifiManager wm = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        shadowOf(wm).setConnectionInfo(info);
        wm.setWifiEnabled(wifi);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled("gps", gps);
        KeyFinder_Information_Wifi a = Robolectric.buildActivity(KeyFinder_Information_Wifi.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void hotspotScreenOpensTetheringWifiSettingsAndInformationAndBackLeavesIt() {
        KeyFinder_Wifi_Deatils a = Robolectric.buildActivity(KeyFinder_Wifi_Deatils.class).setup().get();
        a.findViewById(R.id.wifi_hotspot).performClick();
        // The hotspot button targets an explicit component in the system settings package rather
        // than an action.
        assertEquals(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"),
                shadowOf(a).getNextStartedActivity().getComponent());
        a.findViewById(R.id.wifi_setting).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.data_usage).performClick();
        assertEquals(KeyFinder_Information_Wifi.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Here no settings app has the tethering screen: the tap starts nothing and does not crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an unresolvable intent throws; the null below shows
        // the screen handles that and records no started activity.
        a.findViewById(R.id.wifi_hotspot).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        a.onBackPressed();
        assertEquals(KeyFinder_KeyFinder_Main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void informationShowsTheConnectionAndBackOpensHotspotScreen() throws Exception {
        KeyFinder_Information_Wifi a = open(2437, true, true);
        // The SSID is shown as WifiInfo returns it, wrapped in quotes.
        assertEquals("\"Home\"", text(a, R.id.wifi_ssid));
        assertEquals("192.168.1.5", text(a, R.id.wifi_ipaddress));
        assertEquals("02:00:00:00:00:01", text(a, R.id.wifi_macaddress));
        assertEquals("aa:bb:cc:dd:ee:ff", text(a, R.id.wifi_bssidbn));
        assertEquals("65", text(a, R.id.wifi_linkspeed));
        assertEquals("-55", text(a, R.id.wifi_rssid));
        assertEquals("3", text(a, R.id.wifi_networkid));
        // 2437 MHz is channel 6 in the 2.4 GHz band, (2437 - 2407) / 5 = 6, which the screen
        // labels Center.
        assertEquals("Center", text(a, R.id.wifi_freq_level));
        assertEquals("6", text(a, R.id.wifi_freq_num));
        a.onBackPressed();
        assertEquals(KeyFinder_Wifi_Deatils.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void gpsOffStartsTheLocationResolutionGpsOnChecksNothing() throws Exception {
        // With GPS off the screen asks for a location-settings resolution through an intent sender
        // with request code 1212; with GPS on it builds no API client and asks nothing.
        assertEquals(1212, shadowOf(open(2437, false, true)).getLastIntentSenderRequest().requestCode);
        KeyFinder_Information_Wifi on = open(2437, true, true);
        assertNull(on.googleApiClient);
        assertNull(shadowOf(on).getLastIntentSenderRequest());
    }

    @Test
    public void outOfBandFrequencyHasNoChannel() throws Exception {
        // 5180 MHz is outside the 2.4 GHz channels the screen maps, so it shows an empty level and
        // channel 0.
        KeyFinder_Information_Wifi a = open(5180, true, true);
        assertEquals("", text(a, R.id.wifi_freq_level));
        assertEquals("0", text(a, R.id.wifi_freq_num));
    }

    @Test
    public void wifiOffOpensTheConnectivityPanel() throws Exception {
        // With WiFi off the screen opens the internet connectivity settings panel for a result,
        // using request code 1.
        IntentForResult panel = shadowOf(open(2437, true, false)).getNextStartedActivityForResult();
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, panel.intent.getAction());
        assertEquals(1, panel.requestCode);
    }
}
