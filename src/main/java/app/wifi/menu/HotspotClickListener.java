package app.wifi.menu;

import android.content.Intent;
import android.view.View;

import com.zennora.password.show.wifi.master.KeyFinder__Activity.KeyFinder_Wifi_Deatils;

public class HotspotClickListener implements View.OnClickListener {
    public final WifiMenuFragment fragment;

    public HotspotClickListener(WifiMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens without a permission check, from the fragment's context; the activity is then finished.
        this.fragment.context.startActivity(new Intent(this.fragment.context, KeyFinder_Wifi_Deatils.class));
        this.fragment.getActivity().finish();
    }
}
