/*
 * Click handler on the terms screen that records acceptance and then opens the main screen. It
 * swaps a fresh editor into the shared AppPreferences, writes the boolean "accept" as true, and
 * commits before starting the main activity, so the flag is stored before navigation.
 */
package app.wifi.ui2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_KeyFinder_Main;
import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_TermAndCond;
import java.util.Objects;

public final class AcceptTermsListener implements View.OnClickListener {

    public final KeyFinder_TermAndCond terms;

    public AcceptTermsListener(KeyFinder_TermAndCond terms) {
        this.terms = terms;
    }

    @Override
    public final void onClick(View view) {
        AppPreferences appPreferences = terms.appPreferences;
        SharedPreferences.Editor editor = appPreferences.preferences.edit();
        Objects.requireNonNull(editor, "sharedPreferences.edit()");
        appPreferences.editor = editor;
        appPreferences.editor.putBoolean("accept", true);
        // commit() writes synchronously before returning, and its boolean result is not checked.
        appPreferences.editor.commit();
        Intent intent = new Intent(terms, KeyFinder_KeyFinder_Main.class);
        terms.startActivity(intent);
    }
}
