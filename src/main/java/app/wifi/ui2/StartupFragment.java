package app.wifi.ui2;

/**
 * This preferences file is a different one from the "wifi_manager" file that AppPreferences reads.
 */
public class StartupFragment extends androidx.fragment.app.Fragment {
    @Override
    public void onResume() {
        super.onResume();
        // Opens an editor on the preferences file without writing anything.
        this.getActivity().getSharedPreferences("com.example.documentreader.free", 0).edit();
    }
}
