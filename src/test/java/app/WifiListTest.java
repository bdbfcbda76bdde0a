/*
 * Drives the WiFi list, detail, signal strength and saved password screens against Robolectric's
 * shadow WiFi manager. Each test first seeds permissions, the WiFi switch, scan results and the
 * current connection through wifiOn(), then builds a screen. It then feeds the screen the system
 * broadcasts it listens to, idling the main looper after each so receivers have run before rows
 * are read. Rows are read by laying out the RecyclerView at a fixed size and reading each view
 * holder's TextViews. The tests check ordering and connection states, connecting to open and
 * secured networks, the password dialog and what reaches the password database.
 */
package app;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_ShowPassword;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Signals_Strength;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiDetail;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;
import com.zennora.password.show.wifi.master.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import database.PasswordDbHelper;
import dialog.PasswordDialog;
import model.WifiBean;
import password.PasswordSaver;

@RunWith(RobolectricTestRunner.class)
public class WifiListTest {
    /**
     * One application and WiFi manager serve each test; Robolectric gives every test a fresh
     * application, so state set through them does not carry over.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    /**
     * Grants both location permissions before any screen is built. With no results passed the scan
     * list is empty, and the given SSID becomes the current connection that rows are matched
     * against by name.
     */
    private WifiInfo wifiOn(String current, ScanResult... results) {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Arrays.asList(results));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(current);
        shadowOf(wifi).setConnectionInfo(info);
        return info;
    }

    /**
     * All entries share one BSSID and 2412 MHz, so only SSID, capabilities and the dBm signal tell
     * them apart.
     */
    private static ScanResult scan(String ssid, String capabilities, int dbm) {
        return ShadowScanResult.newInstance(ssid, "02:00:00:00:00:00", capabilities, dbm, 2412);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a WiFi NetworkInfo in the given state, as in the system's state-change broadcast,
     * which the screens use to mark the current network's row.
     */
    private void sendNetwork(NetworkInfo.State state) {
        send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state)));
    }

    /**
     * View holders exist only after layout, so the list is measured and laid out at 1000 by 2000
     * on each call; a position that is not laid out gives no holder here.
     */
    private static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private KeyFinder_WifiListKeyFinder scannedList() {
        KeyFinder_WifiListKeyFinder list = Robolectric.buildActivity(KeyFinder_WifiListKeyFinder.class).setup().get();
        // The list fills on the scan-results broadcast, so one is sent right after setup.
        send(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        return list;
    }

    /**
     * Joins each row's name and status text, for example "Home(connected) Cafe(not connected)", so
     * the whole list is compared in one assertion.
     */
    private String rows(KeyFinder_WifiListKeyFinder list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            View r = row(list.wifiListView, i);
            s.append(text(r, R.id.tv_item_wifi_name)).append(text(r, R.id.tv_item_wifi_status)).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void listPinsTheCurrentNetworkOpensItsDetailAndSwitchOffClears() {
        // Home is pinned first because it is the current connection, even though -85 dBm is the
        // weakest; the rest follow strongest first, Cafe at -50 then Open at -70.
        wifiOn("Home", scan("Open", "[ESS]", -70), scan("Home", "[WPA2-PSK-CCMP][ESS]", -85),
                scan("Cafe", "[WPA2-PSK-CCMP][ESS]", -50));
        KeyFinder_WifiListKeyFinder list = scannedList();
        sendNetwork(NetworkInfo.State.CONNECTED);
        assertEquals("Home(connected) Cafe(not connected) Open(not connected)", rows(list));

        // Tapping the pinned, connected row opens the detail screen with its WifiBean in the
        // "wifi_bean" extra.
        row(list.wifiListView, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(KeyFinder_WifiDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("Home", ((WifiBean) detail.getParcelableExtra("wifi_bean")).ssid);

        sendNetwork(NetworkInfo.State.CONNECTING);
        assertEquals("Home(connecting) Cafe(not connected) Open(not connected)", rows(list));
        // A disconnect of the current network brings up the password dialog for that SSID.
        sendNetwork(NetworkInfo.State.DISCONNECTED);
        assertEquals("Home", ((PasswordDialog) ShadowDialog.getLatestDialog()).ssid);

        // Turning WiFi off through the switch empties the adapter and hides the list.
        list.findViewById(R.id.sw_wifi).performClick();
        assertEquals(0, list.adapter.getItemCount());
        assertEquals(View.GONE, list.wifiListView.getVisibility());
    }

    @Test
    public void openNetworkConnectsSecuredAsksForPasswordAndAuthErrorToasts() {
        // Open at -50 sorts above Cafe at -70, so row 0 is the open network and row 1 the secured
        // one.
        wifiOn("Home", scan("Open", "[ESS]", -50), scan("Cafe", "[WPA2-PSK-CCMP][ESS]", -70));
        KeyFinder_WifiListKeyFinder list = scannedList();

        // An open network is added with a quoted SSID and no key management and enabled at once,
        // with no dialog shown.
        row(list.wifiListView, 0).performClick();
        List<WifiConfiguration> added = wifi.getConfiguredNetworks();
        assertEquals(1, added.size());
        assertEquals("\"Open\"", added.get(0).SSID);
        assertTrue(added.get(0).allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertEquals(added.get(0).networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
        assertNull(ShadowDialog.getLatestDialog());

        row(list.wifiListView, 1).performClick();
        assertEquals("Cafe", ((PasswordDialog) ShadowDialog.getLatestDialog()).ssid);

        // A supplicant authentication error shows the wrong-password toast.
        send(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
    }

    /**
     * With WiFi off, the list screen toasts and shows its own dialog at once; each call builds a
     * new screen so each button is tried on a fresh dialog.
     */
    private Dialog enableWifiDialog() {
        wifi.setWifiEnabled(false);
        KeyFinder_WifiListKeyFinder list = Robolectric.buildActivity(KeyFinder_WifiListKeyFinder.class).setup().get();
        assertEquals(app.getString(R.string.wifi_is_off), ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void wifiOffDialogTurnsOnThroughSettingsOrCancels() {
        Dialog cancelled = enableWifiDialog();
        cancelled.findViewById(R.id.cancel).performClick();
        assertFalse(cancelled.isShowing());

        Dialog dialog = enableWifiDialog();
        // Turn on closes the dialog and opens the system WiFi settings.
        dialog.findViewById(R.id.turn_on).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
    }

    /**
     * Builds the dialog directly on the list screen with WPA2 capabilities, types the password and
     * presses the given button; every button must close the dialog.
     */
    private PasswordDialog passwordDialog(KeyFinder_WifiListKeyFinder list, String ssid, String password, int button) {
        PasswordDialog dialog = new PasswordDialog(list, ssid, "[WPA2-PSK-CCMP][ESS]");
        dialog.show();
        ((EditText) dialog.findViewById(R.id.dialog_password)).setText(password);
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void passwordDialogConnectsAndSavesOnlyAGivenPassword() {
        wifiOn("Home");
        KeyFinder_WifiListKeyFinder list = Robolectric.buildActivity(KeyFinder_WifiListKeyFinder.class).setup().get();
        // Cancel adds nothing. Connect with an empty password still adds a network but leaves the
        // show_password table empty, so only a given password is saved.
        passwordDialog(list, "Guest", "secret12", R.id.dialog_cancel);
        assertEquals(0, wifi.getConfiguredNetworks().size());
        passwordDialog(list, "Guest", "", R.id.dialog_connect);
        assertEquals(1, wifi.getConfiguredNetworks().size());
        assertEquals(0, DatabaseUtils.queryNumEntries(new PasswordDbHelper(app).getReadableDatabase(), "show_password"));

        passwordDialog(list, "Cafe", "secret12", R.id.dialog_connect);
        // Index 1 because Guest was added first; the passphrase is stored in quotes, the form
        // WifiConfiguration uses for a text key.
        WifiConfiguration cafe = wifi.getConfiguredNetworks().get(1);
        assertEquals("\"Cafe\"", cafe.SSID);
        assertEquals("\"secret12\"", cafe.preSharedKey);
        assertEquals(cafe.networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);

        // Runs AsyncTasks inline so the saved list loads during setup; the idle then delivers the
        // loaded rows to the adapter.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        KeyFinder_ShowPassword saved = Robolectric.buildActivity(KeyFinder_ShowPassword.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, saved.passwordList.getAdapter().getItemCount());
        View row = row(saved.passwordList, 0);
        assertEquals("Cafe", text(row, R.id.wifi_name));
        assertEquals("secret12", text(row, R.id.wifi_password));
    }

    @Test
    public void detailShowsTheCurrentConnection() throws Exception {
        // The detail labels add units to the raw values: link speed 72 becomes 72Mbps and
        // frequency 2412 becomes 2412MHz, while the SSID shows without quotes.
        WifiInfo info = wifiOn("Home");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.1"));
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setFrequency(2412);
        KeyFinder_WifiDetail detail = Robolectric.buildActivity(KeyFinder_WifiDetail.class).setup().get();
        assertEquals("Home", detail.wifiNameView.getText().toString());
        assertEquals("192.168.1.1", detail.ipView.getText().toString());
        assertEquals("72Mbps", detail.connectRateView.getText().toString());
        assertEquals("2412MHz", detail.frequencyView.getText().toString());
    }

    @Test
    public void signalStrengthRescansAndShowsPercentsWithTheCurrentNetworkOnTop() {
        WifiInfo info = wifiOn("Home");
        KeyFinder_Signals_Strength strength = Robolectric.buildActivity(KeyFinder_Signals_Strength.class).setup().get();
        // The scan results are set only after the screen starts; the 3000 ms idle lets its timed
        // rescan pick them up, and the connected broadcast then marks Home.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("A", "[ESS]", -75), scan("Home", "[ESS]", -90),
                scan("B", "[ESS]", -60), scan("C", "[ESS]", -50)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        sendNetwork(NetworkInfo.State.CONNECTED);
        // Percents follow the RSSI, with -50 giving 99, -60 giving 90, -75 giving 75 and -90
        // giving 50, and the bars show the same numbers; Home sits on top despite being weakest.
        String[] expected = {"Home(connected)50%", "C(not connected)99%", "B(not connected)90%", "A(not connected)75%"};
        int[] bars = {50, 99, 90, 75};
        assertEquals(4, strength.adapter.getItemCount());
        for (int i = 0; i < 4; i++) {
            View r = row(strength.recyclerView, i);
            assertEquals(expected[i], text(r, R.id.tv_item_wifi_name) + text(r, R.id.tv_item_wifi_status)
                    + text(r, R.id.signal_strength));
            assertEquals(bars[i], ((ProgressBar) r.findViewById(R.id.stackedhorizontalprogressbar)).getProgress());
        }
        // A network that is not in the list drops: no password dialog for another one.
        shadowOf(info).setSSID("Gone");
        sendNetwork(NetworkInfo.State.DISCONNECTED);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Counts the adapter's data-set-changed notices. */
    private static int[] changes(RecyclerView.Adapter<?> adapter) {
        // A one-element array lets the anonymous observer raise a count that the caller reads
        // later.
        int[] count = {0};
        // Only onChanged is counted, which is what notifyDataSetChanged triggers; item-range
        // notices do not add to it.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                count[0]++;
            }
        });
        return count;
    }

    @Test
    public void anEmptyScanAfterResultsClearsTheShownRowsOfBothLists() {
        wifiOn("Home", scan("Cafe", "[ESS]", -50));
        KeyFinder_WifiListKeyFinder list = scannedList();
        KeyFinder_Signals_Strength strength = Robolectric.buildActivity(KeyFinder_Signals_Strength.class).setup().get();
        // The strength screen fills on a scan broadcast sent after it has started, so a second one
        // is sent here.
        send(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        assertEquals(1, strength.adapter.getItemCount());
        int[] listChanges = changes(list.adapter);
        int[] strengthChanges = changes(strength.adapter);
        shadowOf(wifi).setScanResults(new ArrayList<>());
        send(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        assertEquals(0, list.adapter.getItemCount());
        // Each list must notify exactly once when a later scan comes back empty, and the WiFi list
        // must end with no rows.
        assertEquals(1, listChanges[0]);
        assertEquals(1, strengthChanges[0]);
    }

    @Test
    public void securityTypeAndSignalLevelBounds() {
        // The security type comes from the capabilities string: no tag or null is NONE, a WEP tag
        // is WEP, and both WPA2-PSK and RSN-SAE are WPA.
        PasswordSaver saver = new PasswordSaver(app);
        assertEquals(PasswordSaver.SECURITY_NONE, saver.getSecurityType("[ESS]"));
        assertEquals(PasswordSaver.SECURITY_NONE, saver.getSecurityType(null));
        assertEquals(PasswordSaver.SECURITY_WEP, saver.getSecurityType("[WEP][ESS]"));
        assertEquals(PasswordSaver.SECURITY_WPA, saver.getSecurityType("[WPA2-PSK-CCMP][ESS]"));
        assertEquals(PasswordSaver.SECURITY_WPA, saver.getSecurityType("[RSN-SAE-CCMP][ESS]"));
        // Levels change at -55/-56, -67/-68 and -80/-81, so -55 and above is 4, -56 to -67 is 3,
        // -68 to -80 is 2 and -81 or below is 1.
        int[] dbm = {-55, -56, -67, -68, -80, -81};
        int[] level = {4, 3, 3, 2, 2, 1};
        for (int i = 0; i < dbm.length; i++) {
            assertEquals("dBm " + dbm[i], level[i], saver.getSignalLevel(dbm[i]));
        }
    }

    @Test
    public void pinningTakesTheStrongestOfDuplicateSsidsAndKeepsTheRestInLevelOrder() {
        // Home appears twice, at -75 and -50. The connected Home is pinned with the stronger
        // entry's level 4, and the weaker Home stays as its own row. The rest sort by level: Bar 3
        // at -60, Home 2 at -75, Cafe 1 at -85.
        wifiOn("Home", scan("Home", "[ESS]", -75), scan("Cafe", "[ESS]", -85), scan("Home", "[ESS]", -50),
                scan("Bar", "[ESS]", -60));
        KeyFinder_WifiListKeyFinder list = scannedList();
        sendNetwork(NetworkInfo.State.CONNECTED);
        StringBuilder order = new StringBuilder();
        for (WifiBean bean : list.wifiList) {
            // Only the first letter of each state is kept, c for connected and n for not
            // connected, to keep the expected string short.
            order.append(bean.ssid).append(bean.level).append(bean.state.charAt(0)).append(' ');
        }
        assertEquals("Home4c Bar3n Home2n Cafe1n ", order.toString());
    }
}
