/*
 * Shows the terms screen from the activity_privacy_policy layout, recolours the status bar to the
 * app background and hands clicks on the accept button to AcceptTermsListener.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.wifi.ui2.AcceptTermsListener;
import app.wifi.ui2.AppPreferences;

import com.zennora.password.show.wifi.master.R;

import base.BaseActivity;

public class KeyFinder_TermAndCond extends BaseActivity {

    public ConstraintLayout acceptButton;
    public AppPreferences appPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Clearing translucent status and enabling system bar background drawing lets
        // setStatusBarColor take effect.
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background));

        acceptButton = findViewById(R.id.accept);

        appPreferences = new AppPreferences(this);

        // What acceptance does is left to AcceptTermsListener, which receives this activity.
        acceptButton.setOnClickListener(new AcceptTermsListener(this));
    }
}
