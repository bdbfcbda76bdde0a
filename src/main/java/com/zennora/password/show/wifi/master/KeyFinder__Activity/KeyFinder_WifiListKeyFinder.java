/*
 * Shows a live list of nearby Wi‑Fi networks and keeps it in step with system Wi‑Fi broadcasts.
 * onCreate checks location permission and Wi‑Fi state, then does one of three things: requests
 * permission, starts a scan, or shows a modal "turn on Wi‑Fi" dialog. onResume starts a
 * self-reposting rescan every scanIntervalMs and registers WifiStateReceiver, and onPause stops
 * both, so the two callbacks must stay paired. The receiver rebuilds wifiList from scan results
 * and updates entry states. It then uses moveNetworkToTop to pin the current network first. The
 * adapter holds the same wifiList instance, so every change is followed by notifyDataSetChanged.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.password.show.wifi.master.R;

import base.BaseActivity;
import model.WifiBean;
import password.PasswordSaver;
import app.wifi.ui.WifiListAdapter;
import dialog.PasswordDialog;
import app.wifi.ui2.OpenWifiSettingsListener;
import app.wifi.ui2.WifiListCallback;
import app.wifi.ui2.WifiListToggleListener;
import app.wifi.ui2.DismissOnClickListener;
import util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class KeyFinder_WifiListKeyFinder extends BaseActivity {
    /**
     * Checked all-or-nothing in onCreate and requested together with request code 0, which
     * onRequestPermissionsResult matches.
     */
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Compared exactly against the SSID from getConnectionInfo; a match skips the disconnect and
     * connecting handling in the receiver, but the CONNECTED branch does not check this list.
     */
    public static final List<String> hiddenSsids = Arrays.asList("0x", "<unknown ssid>");
    /**
     * Built in onCreate over the same wifiList object, so clearing or reordering that list only
     * shows after notifyDataSetChanged.
     */
    public WifiListAdapter adapter;

    public ConstraintLayout wifiOnLayout;
    public ConstraintLayout progressBarLayout;
    public Context context;
    public RecyclerView wifiListView;

    public ProgressBar loadingProgressBar;

    /**
     * 0 until the first connection event, then 1 after CONNECTED and 2 after CONNECTING; a
     * disconnect does not reset it. moveNetworkToTop maps only 1 to "connected", so 0 and 2 both
     * give "connecting".
     */
    public int connectionState = 0;
    public List<WifiBean> wifiList;
    public PasswordSaver wifiHelper;
    public boolean permissionsGranted;
    /**
     * Set on the first qualifying disconnect and cleared only on CONNECTED, so at most one
     * password dialog appears per run of disconnects.
     */
    public boolean passwordPromptShown;
    /**
     * Used both as the delay before the first rescan and as the gap between rescans.
     */
    public int scanIntervalMs = 3000;
    /**
     * Created during construction on the main thread, so scanRunnable runs there too, alongside
     * the receiver.
     */
    public Handler handler = new Handler();
    public Runnable scanRunnable;
    public WifiStateReceiver wifiStateReceiver;
    public SwitchCompat wifiSwitch;
    public WifiBean selectedWifi;
    public ImageView noWifiIcon;

    /**
     * The list must exist before onCreate hands it to the adapter, which keeps that same instance.
     */
    public KeyFinder_WifiListKeyFinder() {
        wifiList = new ArrayList<>();
    }

    /**
     * SSID is expected in the quoted form returned by WifiInfo.getSSID, while beans hold unquoted
     * scan SSIDs. Example: SSID "\"Home\"" matches a bean with ssid Home. If that bean sits at
     * index 3 after sorting, a copy with the new state is put at index 0 and entries 0 to 2 shift
     * down by one. Without a match, the list is only re-sorted. The method needs adapter, so it
     * must not run before onCreate.
     */
    public void moveNetworkToTop(String SSID, int state) {
        WifiBean wifiModel = new WifiBean();
        if (!CollectionUtils.isEmpty(wifiList)) {
            // Sorting first means that, apart from the pinned entry, the list shows WifiBean's
            // natural order after every call.
            Collections.sort(wifiList);
            int index = -1;
            for (int i = 0; i < wifiList.size(); i++) {
                WifiBean tempModel = wifiList.get(i);
                // The index == -1 guard keeps the first match only; further beans with the same
                // SSID stay where sorting put them.
                if (index == -1 && ("\"" + tempModel.ssid + "\"").equals(SSID)) {
                    wifiModel.level = tempModel.level;
                    wifiModel.ssid = tempModel.ssid;
                    wifiModel.capabilities = tempModel.capabilities;
                    wifiModel.scanResult = tempModel.scanResult;
                    wifiModel.state = state == 1 ? "connected" : "connecting";
                    index = i;
                }
            }
            // A fresh bean replaces the old entry, so the scanned bean's own state field is left
            // untouched.
            if (index != -1) {
                wifiList.remove(index);
                wifiList.add(0, wifiModel);
            }
        }
        // The adapter is refreshed either way, an emptied list too.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the permission request runs when permission is missing and Wi‑Fi is on. If Wi‑Fi is
     * off, the dialog branch runs whatever the permission state, and no permission is requested.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_list_activity);

        context = this;
        //андроид тема
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(this, R.color.background));

        wifiOnLayout = findViewById(R.id.wifi_On);
        noWifiIcon = findViewById(R.id.no_wifi_icon);
        wifiOnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
            }
        });
        WifiManager wifiManager = (WifiManager) Objects.requireNonNull(getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        loadingProgressBar = findViewById(R.id.pb_wifi_loading);
        progressBarLayout = findViewById(R.id.progressBar);
        wifiSwitch = findViewById(R.id.sw_wifi);
        wifiListView = findViewById(R.id.recy_list_wifi);
        // Hides only the spinner; progressBarLayout stays visible until a scan returns at least
        // one network.
        hideLoading();
        wifiHelper = new PasswordSaver(this);

        adapter = new WifiListAdapter(this, wifiList);
        wifiListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        wifiListView.setAdapter(adapter);
        boolean granted = true;
        for (String perm : locationPermissions) {
            // Any one denied permission is enough to treat the whole set as missing.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        permissionsGranted = granted;
        if (!permissionsGranted && wifiHelper.isWifiEnabled()) {
            ActivityCompat.requestPermissions(this, locationPermissions, 0);
        } else if (permissionsGranted && wifiHelper.isWifiEnabled()) {
            wifiSwitch.setChecked(true);
            wifiHelper.startScan();
            wifiListView.setVisibility(View.VISIBLE);
            noWifiIcon.setVisibility(View.GONE);
            wifiOnLayout.setVisibility(View.GONE);
        } else {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.enable_wifi);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With both cancel paths disabled, only the turn-on and cancel buttons can close the
            // dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            ConstraintLayout turnOn = dialog.findViewById(R.id.turn_on);
            ConstraintLayout cancel = dialog.findViewById(R.id.cancel);
            turnOn.setOnClickListener(new OpenWifiSettingsListener(this, dialog));
            cancel.setOnClickListener(new DismissOnClickListener(this, dialog));
            dialog.show();
            wifiSwitch.setChecked(false);
            progressBarLayout.setVisibility(View.GONE);
            noWifiIcon.setVisibility(View.GONE);
            wifiListView.setVisibility(View.VISIBLE);
            wifiOnLayout.setVisibility(View.GONE);
            Toast.makeText(this, context.getResources().getString(R.string.wifi_is_off), Toast.LENGTH_SHORT).show();
        }
        // Attached after the setChecked calls above, so those initial calls do not reach this
        // listener.
        wifiSwitch.setOnCheckedChangeListener(new WifiListToggleListener(this));
        adapter.listListener = new WifiListCallback(this);
    }

    /**
     * Leaves progressBarLayout untouched, which scan results hide separately.
     */
    public void hideLoading() {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Starts the main screen again and finishes this one instead of returning to the back
        // stack.
        startActivity(new Intent(context, KeyFinder_KeyFinder_Main.class));
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending runnable stops the rescan loop, because run() reposts itself only
        // when it executes.
        handler.removeCallbacks(scanRunnable);
        // Unregisters the receiver created in the matching onResume; unregistering one that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(wifiStateReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // A dismissed request returns no results, which grants nothing.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            // Only the path where permission is granted and Wi‑Fi is on returns early. A denial,
            // or a grant while Wi‑Fi is off, reaches the failure toast.
            if (granted) {
                permissionsGranted = true;
                if (wifiHelper.isWifiEnabled() && permissionsGranted) {
                    wifiHelper.startScan();
                    return;
                }
            } else {
                permissionsGranted = false;
            }

            Toast.makeText(this, context.getResources().getString(R.string.failed_to_obtain_permission), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //scan for changes every {scanIntervalMs} milliseconds
        handler.postDelayed(scanRunnable = new Runnable() {
            @Override
            public void run() {
                loadingProgressBar.setVisibility(View.GONE);
                wifiHelper.startScan();//rescan
                // Each run schedules the next, so the loop continues every 3000 ms until onPause
                // removes the callback.
                handler.postDelayed(scanRunnable, scanIntervalMs);
            }
        }, scanIntervalMs);

        //listen for wifi state changes
        wifiStateReceiver = new WifiStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(wifiStateReceiver, intentFilter);
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread. It reads and writes the
     * activity's fields directly and never runs at the same time as scanRunnable.
     */
    public class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // The default is neither handled value, so a missing extra or an intermediate
                // state leaves the switch as it is.
                final int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                if (state == WifiManager.WIFI_STATE_DISABLED) {
                    // setChecked also notifies the listener set in onCreate when the checked state
                    // actually changes.
                    wifiSwitch.setChecked(false);
                } else if (state == WifiManager.WIFI_STATE_ENABLED) {
                    wifiSwitch.setChecked(true);
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                final NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // The disconnect path marks every entry "not connected", then opens the password
                // dialog at most once for the network named by the current connection info.
                if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                    WifiInfo wifiInfo = wifiHelper.getConnectionInfo();
                    String ssid = wifiInfo.getSSID();
                    if (!hiddenSsids.contains(ssid)) {
                        hideLoading();
                        for (int i = 0; i < wifiList.size(); i++) {
                            WifiBean temp = wifiList.get(i);
                            temp.state = "not connected";
                        }
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                        String SSID = ssid;
                        if (!passwordPromptShown) {
                            passwordPromptShown = true;
                            if (!CollectionUtils.isEmpty(wifiList)) {
                                WifiBean selectedWifiModel = null;
                                for (int i = 0; i < wifiList.size(); i++) {
                                    WifiBean tempModel = wifiList.get(i);
                                    // Uses the same quoted comparison as moveNetworkToTop and
                                    // stops at the first match; no match shows no dialog, but the
                                    // flag stays set.
                                    if (("\"" + tempModel.ssid + "\"").equals(SSID)) {
                                        selectedWifiModel = tempModel;
                                        break;
                                    }
                                }
                                if (selectedWifiModel != null) {
                                    PasswordDialog passwordDialog = new PasswordDialog(KeyFinder_WifiListKeyFinder.this, selectedWifiModel.ssid, selectedWifiModel.capabilities);
                                    if (!passwordDialog.isShowing()) {
                                        passwordDialog.show();
                                    }
                                }
                            }
                        }
                    }
                } else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                    hideLoading();
                    WifiInfo wifiInfo = wifiHelper.getConnectionInfo();
                    String ssid = wifiInfo.getSSID();
                    // Clearing the flag allows the next disconnect to prompt again.
                    KeyFinder_WifiListKeyFinder.this.passwordPromptShown = false;
                    connectionState = 1;
                    // Pins the connected network and marks it "connected"; entries that are not
                    // pinned keep their states.
                    moveNetworkToTop(ssid, connectionState);
                } else if (NetworkInfo.State.CONNECTING == networkInfo.getState()) {
                    WifiInfo wifiInfo = wifiHelper.getConnectionInfo();
                    String ssid = wifiInfo.getSSID();
                    if (!hiddenSsids.contains(ssid)) {
                        loadingProgressBar.setVisibility(View.GONE);
                        connectionState = 2;
                        // connectionState 2 makes the pinned entry "connecting".
                        moveNetworkToTop(ssid, connectionState);
                    }
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                // Rebuilds the whole list from the latest scan, so states set by earlier events
                // are lost and each entry starts as "not connected". The current network is then
                // pinned using the last connectionState. Example: after CONNECTED, connectionState
                // is 1, so a rescan that sees Home puts it first as "connected". An empty scan
                // leaves an empty list, which moveNetworkToTop still refreshes.
                List<ScanResult> scanResults = wifiHelper.getScanResults();

                wifiList.clear();
                if (!CollectionUtils.isEmpty(scanResults)) {
                    for (int i = 0; i < scanResults.size(); i++) {
                        WifiBean wifiModel = new WifiBean();
                        ScanResult scanResult = scanResults.get(i);
                        wifiModel.ssid = scanResult.SSID;
                        wifiModel.state = "not connected";
                        wifiModel.capabilities = scanResult.capabilities;
                        wifiModel.level = String.valueOf(wifiHelper.getSignalLevel(scanResult.level));
                        wifiModel.scanResult = scanResult;
                        wifiList.add(wifiModel);
                        // Runs inside the loop, so the layout hides only when at least one network
                        // was found.
                        progressBarLayout.setVisibility(View.GONE);
                    }
                }
                WifiInfo wifiInfo = wifiHelper.getConnectionInfo();
                moveNetworkToTop(wifiInfo.getSSID(), connectionState);
            } else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                // The default differs from ERROR_AUTHENTICATING, so a supplicant event without an
                // error extra shows no toast.
                if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123) == WifiManager.ERROR_AUTHENTICATING) {
                    Toast.makeText(KeyFinder_WifiListKeyFinder.this, context.getResources().getString(R.string.wrong_password), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
