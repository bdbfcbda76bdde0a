/*
 * Builds a random password from the character groups whose switches are on and writes it into the
 * generator screen's text field. The length comes from the length view's text. For each character,
 * SecureRandom first picks a group and then a character within that group.
 */
package app.wifi.ui2;

import android.view.View;
import android.widget.Toast;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_PasswordGenerator;
import com.zennora.password.show.wifi.master.R;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

public class GeneratePasswordListener implements android.view.View.OnClickListener {
    public final KeyFinder_PasswordGenerator generator;

    public GeneratePasswordListener(KeyFinder_PasswordGenerator passwordGeneratorActivity) {
        this.generator = passwordGeneratorActivity;
    }

    @Override
    public void onClick(View v) {
        int length = Integer.parseInt(this.generator.passwordLengthView.getText().toString());
        StringBuilder sb = new StringBuilder(length);
        Random rnd = new SecureRandom();
        ArrayList<String> groups = new ArrayList<>(4);
        if (this.generator.lowerCaseSwitch.isChecked()) {
            groups.add("abcdefghijklmnopqrstuvwxyz");
        }
        if (this.generator.upperCaseSwitch.isChecked()) {
            groups.add("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        }
        if (this.generator.numberSwitch.isChecked()) {
            groups.add("0123456789");
        }
        if (this.generator.symbolsSwitch.isChecked()) {
            groups.add("!@#$%&*()_+-=[]|,./?><");
        }
        // With no switch on, the groups list is empty, so the message at the end is shown instead
        // of reaching nextInt(0), which would throw.
        if (this.generator.lowerCaseSwitch.isChecked() || this.generator.upperCaseSwitch.isChecked() || this.generator.numberSwitch.isChecked() || this.generator.symbolsSwitch.isChecked()) {
            // Lengths of 50 or more are refused with a toast and leave the field unchanged.
            if (length >= 50) {
                Toast.makeText(this.generator.context, this.generator.context.getResources().getString(R.string.password_length_msg), Toast.LENGTH_SHORT).show();
                return;
            }
            for (int i = 0; i < length; i++) {
                // Each group is equally likely whatever its size. With digits and lowercase on,
                // each digit has a 1 in 20 chance per position (1/2 × 1/10), and each letter has a
                // 1 in 52 chance (1/2 × 1/26).
                String str = groups.get(rnd.nextInt(groups.size()));
                sb.append(str.charAt(rnd.nextInt(str.length())));
            }
            this.generator.passwordText.setText(sb);
            return;
        }
        Toast.makeText(this.generator.context, this.generator.context.getResources().getString(R.string.select_group), Toast.LENGTH_SHORT).show();
    }
}
