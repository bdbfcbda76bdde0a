/*
 * Raises the password length shown on the generator screen by one on each click.
 */
package app.wifi.ui2;

import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_PasswordGenerator;

public class IncrementLengthListener implements android.view.View.OnClickListener {
    public final KeyFinder_PasswordGenerator generator;

    public IncrementLengthListener(KeyFinder_PasswordGenerator passwordGeneratorActivity) {
        this.generator = passwordGeneratorActivity;
    }

    @Override
    public void onClick(View v) {
        int length = 1 + Integer.parseInt(this.generator.passwordLengthView.getText().toString());
        // The ceiling is 24 because the new value is written only while it is below 25: 23 becomes
        // 24, and 24 stays 24.
        if (length < 25) {
            this.generator.passwordLengthView.setText(String.valueOf(length));
        }
    }
}
