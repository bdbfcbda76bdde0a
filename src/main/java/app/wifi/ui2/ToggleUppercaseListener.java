/*
 * Flips the uppercase switch on the password generator screen on each click, so the next generated
 * password includes or leaves out the uppercase group.
 */
package app.wifi.ui2;

import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_PasswordGenerator;

public class ToggleUppercaseListener implements android.view.View.OnClickListener {
    public final KeyFinder_PasswordGenerator generator;

    public ToggleUppercaseListener(KeyFinder_PasswordGenerator passwordGeneratorActivity) {
        this.generator = passwordGeneratorActivity;
    }

    @Override
    public void onClick(View v) {
        this.generator.upperCaseSwitch.setChecked(!this.generator.upperCaseSwitch.isChecked());
    }
}
