/*
 * Password generator screen that wires click listeners and exposes its controls as public fields.
 * The four character-class rows, the length increase and decrease icons, the generate button and
 * the copy icon each get a listener that receives this activity. The switch and text-view fields
 * are public on the activity that each listener receives. The length view starts at 8, and back
 * returns to the main menu.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zennora.password.show.wifi.master.R;

import app.wifi.ui2.CopyPasswordListener;
import app.wifi.ui2.DecrementLengthListener;
import app.wifi.ui2.GeneratePasswordListener;
import app.wifi.ui2.IncrementLengthListener;
import app.wifi.ui2.ToggleDigitsListener;
import app.wifi.ui2.ToggleLowercaseListener;
import app.wifi.ui2.ToggleSymbolsListener;
import app.wifi.ui2.ToggleUppercaseListener;

import base.BaseActivity;

public class KeyFinder_PasswordGenerator extends BaseActivity {
    public Context context;
    /**
     * Assigned in onCreate after the listeners are attached; clicks can only arrive after onCreate
     * returns, so the fields are set by then.
     */
    public SwitchCompat upperCaseSwitch, lowerCaseSwitch, numberSwitch, symbolsSwitch;
    public TextView passwordLengthView, passwordText;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_generator);

        context = this;

        // The whole row layout is the click target, not only the switch inside it.
        ConstraintLayout upper_Case = (ConstraintLayout) findViewById(R.id.upperCase_layout);
        upper_Case.setOnClickListener(new ToggleUppercaseListener(this));

        ConstraintLayout lower_Case = (ConstraintLayout) findViewById(R.id.lowerCase_layout);
        lower_Case.setOnClickListener(new ToggleLowercaseListener(this));

        ConstraintLayout digits = (ConstraintLayout) findViewById(R.id.Number_layout);
        digits.setOnClickListener(new ToggleDigitsListener(this));

        ConstraintLayout special_Case = (ConstraintLayout) findViewById(R.id.symbols_layout);
        special_Case.setOnClickListener(new ToggleSymbolsListener(this));

        upperCaseSwitch = (SwitchCompat) findViewById(R.id.passwordUpperCase);
        lowerCaseSwitch = (SwitchCompat) findViewById(R.id.passwordLowerCase);
        numberSwitch = (SwitchCompat) findViewById(R.id.passwordNumber);
        symbolsSwitch = (SwitchCompat) findViewById(R.id.passwordSymbols);

        // The increase and decrease listeners both get the activity, which holds
        // passwordLengthView.
        ImageView incrementLength = (ImageView) findViewById(R.id.length_increase);
        incrementLength.setOnClickListener(new IncrementLengthListener(this));

        ImageView decreaseLength = (ImageView) findViewById(R.id.length_decrease);
        decreaseLength.setOnClickListener(new DecrementLengthListener(this));

        ConstraintLayout generatePassword = (ConstraintLayout) findViewById(R.id.generatePassword);
        generatePassword.setOnClickListener(new GeneratePasswordListener(this));
        ImageView copyPassword = (ImageView) findViewById(R.id.sendClip);
        copyPassword.setOnClickListener(new CopyPasswordListener(this));

        passwordLengthView = (TextView) findViewById(R.id.PasswordLength);
        // This class keeps no numeric length field; the length lives in this view's text and
        // starts as "8".
        passwordLengthView.setText(String.valueOf(8));

        passwordText = (TextView) findViewById(R.id.textPassword);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background));


    }

    @Override
    public void onBackPressed() {
        // Back starts the main menu and finishes this screen, so it does not remain on the back
        // stack.
        Intent iv = new Intent(context, KeyFinder_KeyFinder_Main.class);
        startActivity(iv);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
