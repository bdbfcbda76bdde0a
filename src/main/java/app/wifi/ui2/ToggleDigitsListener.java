/*
 * Flips the digits switch on the password generator screen on each click, so the next generated
 * password includes or leaves out the digit group.
 */
package app.wifi.ui2;

import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_PasswordGenerator;

public class ToggleDigitsListener implements android.view.View.OnClickListener {
    public final KeyFinder_PasswordGenerator generator;

    public ToggleDigitsListener(KeyFinder_PasswordGenerator passwordGeneratorActivity) {
        this.generator = passwordGeneratorActivity;
    }

    @Override
    public void onClick(View v) {
        this.generator.numberSwitch.setChecked(!this.generator.numberSwitch.isChecked());
    }
}
