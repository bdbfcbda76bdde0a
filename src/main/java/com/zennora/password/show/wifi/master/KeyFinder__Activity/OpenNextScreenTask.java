/*
 * Reads the "accept" flag from the splash's preferences; it defaults to false, so a first run goes
 * to the terms screen.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.content.Intent;

/**
 * Posted by Splash: opens the main screen once the terms are accepted, else the terms screen,
 * and finishes the splash.
 */
public final class OpenNextScreenTask implements Runnable {
    public final Splash splash;

    public OpenNextScreenTask(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        boolean accepted = splash.appPreferences.preferences.getBoolean("accept", false);
        splash.startActivity(new Intent(splash, accepted ? KeyFinder_KeyFinder_Main.class : KeyFinder_TermAndCond.class));
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return to it.
        splash.finish();
    }
}
