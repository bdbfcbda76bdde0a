/*
 * Robolectric tests of the main menu screen. Each test builds a fresh activity through setup,
 * clicks a tile or presses back, and checks the started intent, the latest dialog and whether the
 * screen finishes. Permission-gated tiles are tried first without the permission, then with it
 * granted through the application shadow. The denial path follows Dexter's own activity through a
 * denied request to the app's settings page. Started activities are read from the application's
 * queue, so each check consumes one intent in order.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.DexterActivity;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_BarCodeScan;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_KeyFinder_Main;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_PasswordGenerator;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_ShowPassword;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Signals_Strength;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Wifi_Deatils;
import com.zennora.password.show.wifi.master.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.wifi.menu.WifiMenuFragment;

/** The main menu, its exit dialog and the location/camera gated tiles. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Granting this one permission is enough for the location tiles, and
     * allowThenDenyOpensSettings checks that the request names exactly this string.
     */
    private static final String COARSE = "android.permission.ACCESS_COARSE_LOCATION";
    private static final String CAMERA = "android.permission.CAMERA";

    /**
     * Started activities and granted permissions are both tracked on this application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private KeyFinder_KeyFinder_Main main() {
        // setup runs create, start and resume and makes the view visible, so tiles can be clicked
        // at once.
        return Robolectric.buildActivity(KeyFinder_KeyFinder_Main.class).setup().get();
    }

    private Intent next() {
        // Takes the oldest started intent not yet read, or null when none is queued; the next call
        // sees the one after it.
        return shadowOf(app).getNextStartedActivity();
    }

    private static Dialog shownDialog() {
        // Returns the most recently shown dialog, so after a second back press it is the new
        // dialog, not the dismissed one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Clicks a tile and checks that it opens the screen and finishes the main screen. */
    private void tileOpens(int tile, Class<?> screen) {
        KeyFinder_KeyFinder_Main main = main();
        // performClick runs the tile's listener synchronously, so the intent is already queued
        // when next is called.
        main.findViewById(tile).performClick();
        assertEquals(screen.getName(), next().getComponent().getClassName());
        // The menu must finish itself after starting the screen.
        assertTrue(main.isFinishing());
    }

    /** Allow in the dialog goes to Dexter; a denial without rationale is permanent: settings open. */
    private void allowThenDenyOpensSettings(int allow, String permission) {
        Dialog dialog = shownDialog();
        dialog.findViewById(allow).performClick();
        // Allow dismisses the dialog before any permission is asked.
        assertFalse(dialog.isShowing());
        Intent dexter = next();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // Dexter asks from its own activity, so the test builds it from the queued intent to see
        // the request it makes.
        DexterActivity dexterActivity = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexterActivity).getLastRequestedPermission();
        // Joining the requested list must give just the one permission, so exactly one is
        // requested.
        assertEquals(permission, String.join(",", request.requestedPermissions));
        // The denial is delivered straight to Dexter's activity; Robolectric reports no rationale
        // unless told otherwise, which gives the permanent case.
        dexterActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // Dexter finishes its activity once the answer arrives.
        assertTrue(dexterActivity.isFinishing());
        Intent settings = next();
        // The settings intent points at this app through a package: URI.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void mainHostsTheMenuFragmentOnTheBackStack() {
        // The controller is kept so the same activity can be recreated below.
        ActivityController<KeyFinder_KeyFinder_Main> controller = Robolectric.buildActivity(KeyFinder_KeyFinder_Main.class).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        assertTrue(manager.findFragmentById(R.id.fragment_container) instanceof WifiMenuFragment);
        // One entry means the menu fragment was added to the back stack once.
        assertEquals(1, manager.getBackStackEntryCount());
        // A recreation keeps the restored fragment and its one back stack entry.
        controller.recreate();
        // The recreated activity is a new instance, so its fragment manager is fetched again.
        manager = controller.get().getSupportFragmentManager();
        assertTrue(manager.findFragmentById(R.id.fragment_container) instanceof WifiMenuFragment);
        // Still one, so restoring must not add a second menu fragment.
        assertEquals(1, manager.getBackStackEntryCount());
    }

    @Test
    public void uncheckedTilesOpenTheirScreens() {
        // These three tiles need no permission; each call builds its own main screen, so finishing
        // one does not affect the next.
        tileOpens(R.id.hotspot, KeyFinder_Wifi_Deatils.class);
        tileOpens(R.id.generate_password, KeyFinder_PasswordGenerator.class);
        tileOpens(R.id.show_password, KeyFinder_ShowPassword.class);
    }

    @Test
    public void backAsksBeforeExiting() {
        KeyFinder_KeyFinder_Main main = main();
        // Back does not finish at once; it shows a confirm dialog first.
        main.onBackPressed();
        Dialog dialog = shownDialog();
        // No closes the dialog and keeps the screen open.
        dialog.findViewById(R.id.exit_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // A second back press shows a new dialog, which shownDialog finds as the latest.
        main.onBackPressed();
        Dialog again = shownDialog();
        // Yes closes the dialog and finishes the screen.
        again.findViewById(R.id.exit_yes).performClick();
        assertFalse(again.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void locationTilesWithoutPermissionShowTheDialog() {
        // Both tiles show the same text: the signal strength title, a space, then the location
        // explanation.
        String text = app.getString(R.string.signal_strength) + " " + app.getString(R.string.location_menu_permission_text);
        for (int tile : new int[] {R.id.connect_wifi, R.id.wifi_singnal_strength}) {
            KeyFinder_KeyFinder_Main main = main();
            // No location permission is granted, so the click shows the dialog instead of a
            // screen.
            main.findViewById(tile).performClick();
            Dialog dialog = shownDialog();
            assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
            // Tapping the description dismisses the dialog without asking for anything or opening
            // anything.
            dialog.findViewById(R.id.permission_desc).performClick();
            assertFalse(dialog.isShowing());
            // null means no activity was started, Dexter's included.
            assertNull(next());
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void locationAllowAsksDexterAndPermanentDenialOpensSettings() {
        // Only the signal tile is followed down the allow path; the test above shows that both
        // tiles reach the same dialog text.
        main().findViewById(R.id.wifi_singnal_strength).performClick();
        allowThenDenyOpensSettings(R.id.allow_permission, COARSE);
    }

    @Test
    public void locationTilesWithPermissionOpenTheirScreens() {
        // The permission is granted before the screen is built, so the tiles skip the dialog.
        shadowOf(app).grantPermissions(COARSE);
        tileOpens(R.id.connect_wifi, KeyFinder_WifiListKeyFinder.class);
        tileOpens(R.id.wifi_singnal_strength, KeyFinder_Signals_Strength.class);
    }

    @Test
    public void scanWithoutCameraShowsTheCameraDialog() {
        KeyFinder_KeyFinder_Main main = main();
        // Without the camera permission the scan tile shows the camera dialog.
        main.findViewById(R.id.scan_wifi).performClick();
        Dialog dialog = shownDialog();
        // Cancel closes it with no request and no new screen.
        dialog.findViewById(R.id.cancel_camera).performClick();
        assertFalse(dialog.isShowing());
        assertNull(next());
        assertFalse(main.isFinishing());

        // A second click shows the dialog again, and this time it is followed down the allow path.
        main.findViewById(R.id.scan_wifi).performClick();
        allowThenDenyOpensSettings(R.id.allow_permission_camera, CAMERA);
    }

    @Test
    public void scanWithCameraOpensTheScanner() {
        // With the camera granted, the tile opens the scanner directly and finishes the menu.
        shadowOf(app).grantPermissions(CAMERA);
        tileOpens(R.id.scan_wifi, KeyFinder_BarCodeScan.class);
    }
}
