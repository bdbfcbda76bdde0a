/*
 * Shows the splash layout and colors the status bar. It then posts OpenNextScreenTask, holding
 * this activity, to the main looper with a 2500 ms delay.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zennora.password.show.wifi.master.R;

import app.wifi.ui2.AppPreferences;

public final class Splash extends AppCompatActivity {
    /**
     * Set once to 0 in the static block below; nothing else in this class reads it.
     */
    public static final int initialState;
    public AppPreferences appPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.background));
        this.appPreferences = new AppPreferences(this);
        (new Handler(Looper.getMainLooper())).postDelayed( new OpenNextScreenTask(this), 2500L);
    }

    static {
        initialState = 0;
    }
}
