/*
 * Shows the network name and password taken from scanned code text that arrives in the "name"
 * intent extra. The text is split on colons, commas and semicolons with StringTokenizer. When it
 * yields at least seven tokens, parseSsid and parsePassword each pick one token for the two text
 * views, and the pair is handed to PasswordSaver; otherwise fallback strings are shown. The copy
 * button puts the shown password on the clipboard and reveals the done button, which opens
 * KeyFinder_WifiListKeyFinder. Back returns to KeyFinder_KeyFinder_Main and closes this screen.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import base.BaseActivity;
import password.PasswordSaver;

import com.zennora.password.show.wifi.master.R;

import java.util.StringTokenizer;

public class KeyFinder_BarCode extends BaseActivity {
    public TextView ssidView;
    public TextView passwordView;
    public String wifiData;
    public ConstraintLayout copyButton;
    public ConstraintLayout doneButton;
    public Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);

        Window window = this.getWindow();
        // The translucent flag is cleared and system bar drawing enabled because setStatusBarColor
        // has no visible effect without both.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.background));
        context = this;
        // Null when the activity is started without the "name" extra; the check before parsing
        // handles that case.
        wifiData = getIntent().getStringExtra("name");

        ssidView = (TextView) findViewById(R.id.ssid);
        passwordView = (TextView) findViewById(R.id.password);
        doneButton=  findViewById(R.id.done);
        copyButton=  findViewById(R.id.copy);


        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() is not called, so this screen stays on the back stack under the list.
                Intent intent_password = new Intent(KeyFinder_BarCode.this, KeyFinder_WifiListKeyFinder.class);
                startActivity(intent_password);
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String password_to_copy = passwordView.getText().toString();
                // With an empty password view the clipboard is left unchanged, no toast appears
                // and the done button's visibility is not touched.
                if (!password_to_copy.isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Password", password_to_copy);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(KeyFinder_BarCode.this,"Password copied..!", Toast.LENGTH_SHORT).show();
                    doneButton.setVisibility(View.VISIBLE);
                }
            }
        });


        // Seven tokens are needed; a code with fewer shows the fallback below.
        if (wifiData != null && new StringTokenizer(wifiData, ":,;").countTokens() >= 7) {
            // StringTokenizer drops empty fields, so "A:B;;C" gives three tokens A, B and C; the
            // seven reads below take exactly the tokens the guard counted, so none of them throws
            // NoSuchElementException.
            StringTokenizer st = new StringTokenizer(wifiData, ":,;");
            String idLabel = st.nextToken();
            String idLabelValue = st.nextToken();
            String ssidLabel = st.nextToken();
            String ssid = st.nextToken();
            String passwordLabel = st.nextToken();
            String password = st.nextToken();
            String passwordSETTER = st.nextToken();

            // Only the first five tokens are written to the error log.
            Log.e("idLabel","ID LABEL "+idLabel);
            Log.e("idLabelValue","\n ID LABEL VALUE "+idLabelValue);
            Log.e("ssidLabel","\n SSID LABEL "+ssidLabel);
            Log.e("ssid","\n SSID "+ssid);
            Log.e("passwordLabel","\n PASS LABEL "+passwordLabel);

            // Each parse call builds its own tokenizer from the start of the string, so the values
            // shown here match ssid1 and pass1 below.
            ssidView.setText(parseSsid(wifiData));
            passwordView.setText(parsePassword(wifiData));

            String ssid1 =parseSsid(wifiData);
            String pass1 = parsePassword(wifiData);


            // A failure while saving is printed and swallowed, and the parsed values stay on
            // screen either way.
            try {
                PasswordSaver ps = new PasswordSaver(this);
                ps.save(ssid1,pass1,null);
            }  catch (Exception e) {
                e.printStackTrace();
            }



        } else {
            // Without the "name" extra, or with too few fields, both fields show fallback messages
            // and nothing is saved.
            ssidView.setText(getString(R.string.not_detect));
            passwordView.setText(getString(R.string.wrong_bar_code));
        }
    }

    /**
     * Called only after onCreate's seven-token check, so the six reads cannot run past the end of
     * the string.
     */
    public String parseSsid(String wifiData) {

        // The SSID is the third token; the data must hold at least six tokens
        StringTokenizer st = new StringTokenizer(wifiData, ":,;");
        st.nextToken();
        st.nextToken();
        String ssid = st.nextToken();
        st.nextToken();
        st.nextToken();
        st.nextToken();
        return ssid;
    }

    /**
     * Needs seven tokens, which onCreate checks before calling; with fewer, the last nextToken
     * throws NoSuchElementException.
     */
    public String parsePassword(String wifiData) {
        // The password is the seventh token
        StringTokenizer st = new StringTokenizer(wifiData, ":,;");
        st.nextToken();
        st.nextToken();
        st.nextToken();
        st.nextToken();
        st.nextToken();
        st.nextToken();
        return st.nextToken();
    }



    @Override
    public void onBackPressed() {
        // Finishing after starting the main screen removes this result screen from the back stack.
        Intent intent=  new Intent(context, KeyFinder_KeyFinder_Main.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }





}
