/*
 * Checks the splash screen's timed hand-off. A first start goes to the terms screen, and once the
 * terms are accepted, the stored flag sends later starts straight to the main screen.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_KeyFinder_Main;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_TermAndCond;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.Splash;
import com.zennora.password.show.wifi.master.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Pins the splash delay between 2400 and 2600 ms of main-looper time. Nothing is started at
     * 2400 ms, and by 2600 ms the splash has started its next screen and is finishing.
     */
    private Intent splashGoesTo() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensTheTerms() {
        assertEquals(KeyFinder_TermAndCond.class.getName(), splashGoesTo().getComponent().getClassName());
    }

    @Test
    public void acceptedTermsStoreTheFlagAndLaterStartsOpenMain() {
        KeyFinder_TermAndCond terms = Robolectric.buildActivity(KeyFinder_TermAndCond.class).setup().get();
        // Accepting must both open main and write the boolean "accept" into the "wifi_manager"
        // preferences; the splash run afterwards in the same test reads that flag.
        terms.findViewById(R.id.accept).performClick();
        assertEquals(KeyFinder_KeyFinder_Main.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("wifi_manager", Context.MODE_PRIVATE).getBoolean("accept", false));
        assertEquals(KeyFinder_KeyFinder_Main.class.getName(), splashGoesTo().getComponent().getClassName());
    }
}
