/*
 * Main menu activity that hosts WifiMenuFragment in fragment_container and asks for confirmation
 * on back press through a custom exit dialog. The dialog cannot be dismissed by touching outside
 * it or by pressing back, so only its yes and no buttons close it.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zennora.password.show.wifi.master.R;

import app.wifi.menu.WifiMenuFragment;

import app.wifi.ui2.DismissDialogListener;
import app.wifi.ui2.ExitDialogClickListener;

import base.BaseActivity;

public class KeyFinder_KeyFinder_Main extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Built anew on each back press with the exit_layout view, no title bar, full width and a
        // transparent window background.
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_layout);
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both set to false, neither an outside touch nor the back key dismisses the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        ConstraintLayout exit_yes = (ConstraintLayout) dialog.findViewById(R.id.exit_yes);
        ConstraintLayout exit_no = (ConstraintLayout) dialog.findViewById(R.id.exit_no);
        // Each listener receives both the activity and the dialog, so yes and no can each act on
        // them.
        exit_yes.setOnClickListener(new ExitDialogClickListener(this, dialog));
        exit_no.setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background));

        FragmentManager manager = getSupportFragmentManager();
        // The fragment is added on the first onCreate only; a recreation restores it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            WifiMenuFragment wifiMenuFragment = new WifiMenuFragment();
            // Puts the menu fragment into fragment_container with no tag.
            transaction.replace(R.id.fragment_container, wifiMenuFragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
        }

    }

}
