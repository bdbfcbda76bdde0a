package app.wifi.menu;

import android.content.Intent;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_ShowPassword;

public class ShowPasswordClickListener implements View.OnClickListener {
    public final WifiMenuFragment fragment;

    public ShowPasswordClickListener(WifiMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // No permission is checked before this screen opens. It starts from the fragment's
        // context, then the activity is finished.
        this.fragment.context.startActivity(new Intent(this.fragment.context, KeyFinder_ShowPassword.class));
        this.fragment.getActivity().finish();
    }
}
