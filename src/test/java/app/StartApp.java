/*
 * Resolves the launcher activity from the package manager's launch intent instead of naming it,
 * builds it through its full lifecycle, and prints which activity it then started after 2.5
 * seconds of simulated main-looper time.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in its host here: launches the manifest's launcher activity under Robolectric
 * and prints the screen it goes on to. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        // 2500 ms lets delayed main-thread posts from the launcher run before the next started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // next is used without a null check, so the launcher must have started an activity within
        // that window or the run fails with a NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println(activity.getClass().getSimpleName() + " opened " + next.getComponent().getShortClassName()
                + (activity.isFinishing() ? " and finished" : ""));
    }
}
