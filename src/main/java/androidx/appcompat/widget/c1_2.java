package androidx.appcompat.widget;

import android.content.Intent;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_KeyFinder_Main;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_TermAndCond;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.Splash;

/**
 * Posted by Splash: opens the main screen once the terms are accepted, else the terms screen,
 * and finishes the splash.
 */
public final class c1_2 implements Runnable {
    public final Splash splash;

    public c1_2(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        boolean accepted = splash.splashLoader.preferences.getBoolean("accept", false);
        splash.startActivity(new Intent(splash, accepted ? KeyFinder_KeyFinder_Main.class : KeyFinder_TermAndCond.class));
        splash.finish();
    }
}
