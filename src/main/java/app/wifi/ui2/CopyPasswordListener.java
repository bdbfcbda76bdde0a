/*
 * Copies the generated password from the generator screen's text field to the system clipboard
 * under the label "Password" and shows a short toast.
 */
package app.wifi.ui2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_PasswordGenerator;

public class CopyPasswordListener implements android.view.View.OnClickListener {
    public final KeyFinder_PasswordGenerator generator;

    public CopyPasswordListener(KeyFinder_PasswordGenerator passwordGeneratorActivity) {
        this.generator = passwordGeneratorActivity;
    }

    @Override
    public void onClick(View v) {
        String password = this.generator.passwordText.getText().toString();
        // An empty field is skipped, so nothing is copied, no toast appears and the clipboard
        // keeps its earlier content.
        if (!password.isEmpty()) {
            ((ClipboardManager) this.generator.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Password", password));
            Toast.makeText(this.generator, "Password copied..!", Toast.LENGTH_SHORT).show();
        }
    }
}
