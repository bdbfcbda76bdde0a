/*
 * Exercises the WiFi blocker screen and its service. Scan broadcasts reload the screen's data. An
 * OK result for request 1 stores the enabled preference and starts the blocker service with a
 * start command. The running service turns WiFi off and makes the screen rebuild its menu. A
 * cancelled result stores disabled and starts nothing.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.wifi.ui2.WifiBlockActivity;

import com.zennora.password.show.wifi.master.KeyFinder_Wifi_Master_Services.WifiBlockerService;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_KeyFinder_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiBlockTest {

    /** Counts menu rebuilds. */
    public static class Probe extends WifiBlockActivity {
        int menus;

        @Override
        public void invalidateOptionsMenu() {
            menus++;
            super.invalidateOptionsMenu();
        }
    }

    /**
     * The default is true, so a false here only comes from the screen having written false.
     */
    private static boolean enabled() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("enabled", true);
    }

    @Test
    public void blockerReloadsOnScanStartsServiceThatBlocksAndRebuildsMenu() {
        List<Runnable> loads = new ArrayList<>();
        // Captures AsyncTasks instead of running them, so loads can be counted: one from setup and
        // a second from the scan broadcast, which are then all run at once.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        ActivityController<Probe> c = Robolectric.buildActivity(Probe.class).setup();
        Probe a = c.get();
        assertEquals(1, loads.size());
        a.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loads.size());
        loads.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        // Delivered directly, as the system would deliver the result of the screen's request 1;
        // with RESULT_OK the preference must read true and the service must be started.
        a.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(enabled());
        Intent start = shadowOf(a).getNextStartedService();
        assertEquals(WifiBlockerService.class.getName(), start.getComponent().getClassName());
        assertEquals(WifiBlockerService.Command.start, start.getSerializableExtra("Command"));
        // The menu count is taken after the service start is requested, so the +1 below counts
        // only the rebuild the running service causes.
        int menus = a.menus;
        // The service is built from the exact intent the screen sent and started with flags 0 and
        // start id 1.
        Robolectric.buildService(WifiBlockerService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class).isWifiEnabled());
        assertEquals(menus + 1, a.menus);

        // Back leaves the blocker for the main screen and finishes it.
        a.onBackPressed();
        assertEquals(KeyFinder_KeyFinder_Main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        c.destroy();
    }

    @Test
    public void cancelledResultStoresDisabledAndStartsNothing() {
        WifiBlockActivity a = Robolectric.buildActivity(WifiBlockActivity.class).setup().get();
        a.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertFalse(enabled());
        assertNull(shadowOf(a).getNextStartedService());
    }
}
