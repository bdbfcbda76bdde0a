/*
 * A menu screen of six tiles, each wired in onCreateView to its own listener that opens a feature
 * screen and finishes the host activity. All listeners share the fragment's public context field.
 * The connect and signal tiles call hasLocationPermission and, on failure, the static
 * showLocationPermissionDialog, whose allow button starts a Dexter request; the scan tile builds
 * its own camera dialog the same way. onCreate only prepares a progress dialog, and context-based
 * calls work once onCreateView has run.
 */
package app.wifi.menu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zennora.password.show.wifi.master.R;

import java.util.Objects;

import app.wifi.text.TextHelper;
import app.wifi.ui2.StartupFragment;

public class WifiMenuFragment extends StartupFragment {
    public static final int DEFAULT_CODE = 0;
    public View rootView;
    /**
     * hasLocationPermission and showLocationPermissionDialog also read this, so both need
     * onCreateView to have run first.
     */
    public Context context;
    public ProgressDialog progressDialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows a modal location dialog whose description is built from str and the fixed location
     * text. Back and outside taps are disabled, so only its two buttons close it. It does not wait
     * for an answer, and callers return right after calling it.
     */
    public static void showLocationPermissionDialog(WifiMenuFragment wifiMenuFragment, String str) {
        Dialog dialog = new Dialog(wifiMenuFragment.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.location_permission);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_des)).setText(TextHelper.withSeparator(str, " ").append(wifiMenuFragment.context.getResources().getString(R.string.location_menu_permission_text)).toString());
        ((ConstraintLayout) dialog.findViewById(R.id.allow_permission)).setOnClickListener(new LocationAllowClickListener(wifiMenuFragment, dialog));
        dialog.show();
        ((ConstraintLayout) dialog.findViewById(R.id.permission_desc)).setOnClickListener(new LocationDismissClickListener(wifiMenuFragment, dialog));

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // context comes from the inflated view. Every click listener reads fragment.context, so no
        // tile works before onCreateView has run.
        rootView = layoutInflater.inflate(R.layout.fragment_menu, viewGroup, false);
        context = rootView.getContext();
        WifiManager appWifiManager = (WifiManager) Objects.requireNonNull(requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");

        ((ConstraintLayout) rootView.findViewById(R.id.connect_wifi)).setOnClickListener(new ConnectWifiClickListener(this));
        ((ConstraintLayout) rootView.findViewById(R.id.show_password)).setOnClickListener(new ShowPasswordClickListener(this));
        ((ConstraintLayout) rootView.findViewById(R.id.generate_password)).setOnClickListener(new PasswordGeneratorClickListener(this));
        ((ConstraintLayout) rootView.findViewById(R.id.scan_wifi)).setOnClickListener(new ScanWifiClickListener(this));
        ((ConstraintLayout) rootView.findViewById(R.id.wifi_singnal_strength)).setOnClickListener(new SignalStrengthClickListener(this));
        ((ConstraintLayout) rootView.findViewById(R.id.hotspot)).setOnClickListener(new HotspotClickListener(this));

        return this.rootView;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Built with the host activity, which is attached by the time onCreate runs; only its
        // title and message are set here.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Loading Ad");
        progressDialog.setMessage("Please wait...");
    }

    public boolean hasLocationPermission() {
        // True below API 23, where location is granted at install, or when either fine or coarse
        // location is granted. For example, coarse granted and fine denied still returns true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }
}
