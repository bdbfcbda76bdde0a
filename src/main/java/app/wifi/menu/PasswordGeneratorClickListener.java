package app.wifi.menu;

import android.content.Intent;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_PasswordGenerator;

public class PasswordGeneratorClickListener implements View.OnClickListener {
    public final WifiMenuFragment fragment;

    public PasswordGeneratorClickListener(WifiMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens without any permission check. It starts from the fragment's context, and then the
        // activity is finished.
        this.fragment.context.startActivity(new Intent(this.fragment.context, KeyFinder_PasswordGenerator.class));
        this.fragment.getActivity().finish();
    }
}
