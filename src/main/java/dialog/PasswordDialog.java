/*
 * Dialog for one network. onCreate shows the SSID, and one click handler serves both buttons.
 * Connect reads the entered text and calls PasswordSaver.connect with the network's capabilities,
 * so the matching key type is set; it then stores the pair with save. Cancel only closes the
 * dialog.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zennora.password.show.wifi.master.R;

import password.PasswordSaver;

/**
 * Asks for a network's password, joins it and saves the password. An empty password still
 * connects but saves nothing.
 */
public class PasswordDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public final String ssid;
    public final String capabilities;
    public EditText passwordEdit;

    public PasswordDialog(Activity activity, String ssid, String capabilities) {
        super(activity);
        this.activity = activity;
        this.ssid = ssid;
        this.capabilities = capabilities;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_password);
        ((TextView) findViewById(R.id.dialog_ssid)).setText(ssid);
        passwordEdit = findViewById(R.id.dialog_password);
        findViewById(R.id.dialog_connect).setOnClickListener(this);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view, cancel included, goes straight to dismiss.
        if (v.getId() == R.id.dialog_connect) {
            String password = passwordEdit.getText().toString();
            PasswordSaver saver = new PasswordSaver(activity);
            saver.connect(ssid, password, capabilities);
            // Saving does not depend on connect's boolean result; only the entered text decides
            // it.
            if (!password.isEmpty()) {
                saver.save(ssid, password, capabilities);
            }
        }
        // Both buttons close the dialog after their work.
        dismiss();
    }
}
