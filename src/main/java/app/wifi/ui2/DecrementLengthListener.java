/*
 * Lowers the password length shown on the generator screen by one on each click.
 */
package app.wifi.ui2;

import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_PasswordGenerator;

public class DecrementLengthListener implements android.view.View.OnClickListener {
    public final KeyFinder_PasswordGenerator generator;

    public DecrementLengthListener(KeyFinder_PasswordGenerator passwordGeneratorActivity) {
        this.generator = passwordGeneratorActivity;
    }

    @Override
    public void onClick(View v) {
        int length = Integer.parseInt(this.generator.passwordLengthView.getText().toString());
        // The floor is 8: a value of 9 becomes 8, and 8 stays 8. Text that is not a number makes
        // parseInt throw.
        if (length > 8) {
            this.generator.passwordLengthView.setText("" + (length - 1));
        }
    }
}
