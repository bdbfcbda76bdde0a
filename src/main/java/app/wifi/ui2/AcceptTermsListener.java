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
        AppPreferences policyHelper = terms.privacyPolicyHelper;
        // A fresh editor replaces the stored one before the flag is written.
        SharedPreferences.Editor editor2 = policyHelper.preferences.edit();
        Objects.requireNonNull(editor2, "sharedPreferences.edit()");
        policyHelper.editor = editor2;
        policyHelper.editor.putBoolean("accept", true);
        // commit is synchronous, so "accept" is on disk before the main activity starts.
        policyHelper.editor.commit();
        Intent intent = new Intent(terms, KeyFinder_KeyFinder_Main.class);
        terms.startActivity(intent);
    }
}
