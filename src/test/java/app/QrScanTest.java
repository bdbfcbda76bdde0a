/*
 * Drives the QR scan screen and its result screen under Robolectric. A shadow back camera is
 * registered and the scanner activity is set up. Its camera thread and the main looper are then
 * drained so the camera is open before a synthetic NV21 preview frame is pushed through the shadow
 * camera's preview callback. A decoded WiFi code must start the result activity with the raw text
 * in the "name" extra and finish the scanner. The result screen is then built from such an intent
 * and checked for its parsed fields, the saved password, the clipboard copy and the fallback
 * strings; pause and resume must release and reopen the camera.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_BarCode;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_BarCodeScan;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_ShowPassword;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_WifiListKeyFinder;
import com.zennora.password.show.wifi.master.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    /**
     * Standard WiFi QR payload with S, T and P fields; the tests expect "Home" as the SSID and
     * "secret123" as the password to be pulled out of it.
     */
    private static final String WIFI = "WIFI:S:Home;T:WPA;P:secret123;;";

    /**
     * Builds a scanner that is ready for frames. The camera info is registered before setup so
     * that a back camera with index 0 exists when the activity opens one. The camera thread's
     * looper is idled first so work posted there runs, then the main looper so anything that
     * thread posted back runs too.
     */
    private static ActivityController<KeyFinder_BarCodeScan> scanner() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        ActivityController<KeyFinder_BarCodeScan> controller = Robolectric.buildActivity(KeyFinder_BarCodeScan.class).setup();
        shadowOf(controller.get().scannerView.cameraThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    // An NV21 frame of the camera's preview size: Y plane from the code (0 black, 255 white), grey UV plane.
    private static void showFrame(Camera camera, String text) throws Exception {
        // The frame is sized from the camera's own preview size; NV21 is a full w*h luma plane
        // followed by a half-size chroma plane, so for example a 640x480 preview needs 640*480*3/2
        // = 460800 bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        byte[] nv21 = new byte[w * h * 3 / 2];
        // Everything starts white and the chroma part is then overwritten with neutral 128, so a
        // null text leaves a blank white frame with no code in it.
        Arrays.fill(nv21, (byte) 255);
        Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
        if (text != null) {
            // The writer is asked for a w by h matrix, so the loop maps one matrix cell to each
            // luma pixel, dark cells to 0 and light ones to 255.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    nv21[y * w + x] = (byte) (code.get(x, y) ? 0 : 255);
                }
            }
        }
        // Hands the frame to the preview callback the scanner installed, then idles the main
        // looper so a result posted to the main thread is handled before the asserts.
        shadowOf(camera).invokePreviewCallback(nv21);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWifiCodeInAFrameOpensTheResultWithItsText() throws Exception {
        KeyFinder_BarCodeScan scan = scanner().get();
        showFrame(scan.scannerView.cameraHolder.camera, WIFI);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(KeyFinder_BarCode.class.getName(), next.getComponent().getClassName());
        assertEquals(WIFI, next.getStringExtra("name"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void aFrameWithoutCodeOpensNothingPauseReleasesTheCameraAndResumeReopensIt() throws Exception {
        ActivityController<KeyFinder_BarCodeScan> controller = scanner();
        // The camera is captured before pausing so its release can be checked on that same
        // instance after the screen lets it go.
        Camera camera = controller.get().scannerView.cameraHolder.camera;
        showFrame(camera, null);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(controller.get().scannerView.cameraThread);
        // Pausing drops the camera thread, so after resume the new thread and camera are fetched
        // from the view again and both loopers idled, as in scanner(), before a frame with a code
        // can get through.
        controller.resume();
        shadowOf(controller.get().scannerView.cameraThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        showFrame(controller.get().scannerView.cameraHolder.camera, WIFI);
        assertEquals(KeyFinder_BarCode.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the result screen the way the scanner starts it; a null name leaves the extra out
     * entirely to cover the no-data path.
     */
    private static KeyFinder_BarCode result(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyFinder_BarCode.class);
        if (name != null) {
            intent.putExtra("name", name);
        }
        return Robolectric.buildActivity(KeyFinder_BarCode.class, intent).setup().get();
    }

    private static String text(KeyFinder_BarCode screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theResultShowsSavesAndCopiesThePasswordThenDoneOpensTheList() throws Exception {
        KeyFinder_BarCode screen = result(WIFI);
        assertEquals("Home", text(screen, R.id.ssid));
        assertEquals("secret123", text(screen, R.id.password));
        KeyFinder_ShowPassword saved = Robolectric.buildActivity(KeyFinder_ShowPassword.class).setup().get();
        // get() blocks until the background load finishes, and the idle then runs its completion
        // on the main thread before the passwords list is read.
        saved.passwordLoadTask.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, saved.passwords.size());
        assertEquals("Home", saved.passwords.get(0).ssid);
        assertEquals("secret123", saved.passwords.get(0).password);

        // Done stays hidden until copy has been pressed, after which it shows and opens the WiFi
        // list.
        assertEquals(View.GONE, screen.findViewById(R.id.done).getVisibility());
        screen.findViewById(R.id.copy).performClick();
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("secret123", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.done).getVisibility());
        screen.findViewById(R.id.done).performClick();
        assertEquals(KeyFinder_WifiListKeyFinder.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tokensSplitOnAnyRunOfSeparatorsAndNoDataShowsTheFallback() {
        // The fields here are separated by ',' as well as ';', with a doubled ';;' and a trailing
        // ',' included, yet the SSID and password still come out as Cafe and abc.
        KeyFinder_BarCode screen = result("WIFI:S:Cafe,T:WEP;;P:abc,;");
        assertEquals("Cafe", text(screen, R.id.ssid));
        assertEquals("abc", text(screen, R.id.password));
        // An open network's code has too few fields to hold a password.
        screen = result("WIFI:S:Open;T:nopass;P:;;");
        assertEquals(screen.getString(R.string.not_detect), text(screen, R.id.ssid));
        // With no extra at all, the SSID falls back to not_detect and the password to
        // wrong_bar_code.
        screen = result(null);
        assertEquals(screen.getString(R.string.not_detect), text(screen, R.id.ssid));
        assertEquals(screen.getString(R.string.wrong_bar_code), text(screen, R.id.password));
    }
}
