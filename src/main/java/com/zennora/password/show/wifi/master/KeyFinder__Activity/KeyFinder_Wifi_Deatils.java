/*
 * Shows a details screen with three tappable rows. The hotspot row opens the system tethering
 * settings by explicit component. The Wi‑Fi settings row opens the system Wi‑Fi settings. The data
 * usage row opens KeyFinder_Information_Wifi in the app. Back returns to KeyFinder_KeyFinder_Main.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zennora.password.show.wifi.master.R;

public class KeyFinder_Wifi_Deatils extends AppCompatActivity {
    public ConstraintLayout hotspotLayout;
    public ConstraintLayout dataUsageLayout;
    public ConstraintLayout wifiSettingLayout;


    @Override
    public void onBackPressed() {
        // Main opened this screen and finished, so back starts it again and leaves this screen.
        startActivity(new Intent(this, KeyFinder_KeyFinder_Main.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_details);
        hotspotLayout = findViewById(R.id.wifi_hotspot);
        dataUsageLayout = findViewById(R.id.data_usage);
        wifiSettingLayout = findViewById(R.id.wifi_setting);

        //андроид тема
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only while the window draws system bar backgrounds and is
        // not translucent, which these two calls set up.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.background));

        hotspotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Opens the system tethering screen by explicit component name; a settings app
                // that lacks or hides that component leaves the tap without effect.
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
                intent.setComponent(cn);
                // NEW_TASK starts the settings screen in its own task rather than on this
                // activity's stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException | SecurityException e) {
                    // Failures are only logged, so the screen stays as it was.
                    e.printStackTrace();
                }
            }
        });
        wifiSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0 asks for a result from the system Wi‑Fi settings screen.
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
            }
        });
        dataUsageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KeyFinder_Wifi_Deatils.this, KeyFinder_Information_Wifi.class);
                startActivity(intent);
            }
        });
    }
}
