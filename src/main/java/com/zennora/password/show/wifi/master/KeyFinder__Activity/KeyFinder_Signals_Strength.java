/*
 * Shows a live list of nearby Wi-Fi networks with their signal level, keeps the current connection
 * at the top and reacts to connection changes. onCreate builds the list and adapter, checks
 * location permissions and starts a first scan. onResume starts a repeating scan every
 * scanInterval ms and registers ConnectionReceiver, and onPause undoes both. The receiver drives
 * list updates: scan results rebuild wifiList, network state changes relabel entries through
 * updateConnectionStatus, and a disconnect from a listed network opens PasswordDialog. wifiList,
 * connectionState and passwordDialog are shared between the activity and its receiver.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.ui.SignalStrengthAdapter;

import com.zennora.password.show.wifi.master.R;

import util.CollectionUtils;

import base.BaseActivity;

import dialog.PasswordDialog;

import password.PasswordSaver;

import model.WifiBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class KeyFinder_Signals_Strength extends BaseActivity {
    /**
     * Both must be granted for hasPermission to be true, and both are asked for in a single
     * request with request code 0.
     */
    public static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Connection SSIDs for which disconnect and connecting events are ignored.
     */
    public static final List<String> hiddenSsids = Arrays.asList("0x", "<unknown ssid>");
    public Context context;
    public SignalStrengthAdapter adapter;
    public List<WifiBean> wifiList;
    public PasswordSaver wifiHelper;
    public RecyclerView recyclerView;
    public ConnectionReceiver receiver;
    public boolean hasPermission;
    public Handler handler;
    public int scanInterval = 3000;// 搜索wifi时间间隔
    public Runnable scanRunnable;
    public LinearLayout emptyView;
    public ConstraintLayout progressBar;
    public PasswordDialog passwordDialog;
    /**
     * Set to 1 on CONNECTED and to 2 on CONNECTING. Only 1 labels the matching entry connected, so
     * 0 or 2 yields connecting.
     */
    public int connectionState = 0;// 连接状态，默认没连接

    /**
     * wifiList exists before onCreate hands it to the adapter, and the handler exists before
     * onResume posts to it.
     */
    public KeyFinder_Signals_Strength() {
        handler = new Handler();
        wifiList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_signals_strength);

        context = this;

        recyclerView = findViewById(R.id.recy_list_wifi);
        progressBar = findViewById(R.id.progressBar);
        emptyView = findViewById(R.id.empty_data);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background));

        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        wifiHelper = new PasswordSaver(this);
        // The adapter is built over wifiList, and each later change to the list is followed by
        // notifyDataSetChanged.
        adapter = new SignalStrengthAdapter(this, wifiList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // hasPermission is true only if every permission in locationPermissions is granted; the
        // loop stops at the first missing one.
        boolean flag = true;
        for (String permission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                flag = false;
                break;
            }
        }
        hasPermission = flag;
        if (!hasPermission && wifiHelper.isWifiEnabled()) {// 当没有权限时，发起申请
            ActivityCompat.requestPermissions(this, locationPermissions, 0);
        } else if (hasPermission && wifiHelper.isWifiEnabled()) {
            wifiHelper.startScan();
        } else {
            Toast.makeText(this, context.getResources().getString(R.string.wifi_is_off), Toast.LENGTH_SHORT).show();
        }

        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back always reopens KeyFinder_KeyFinder_Main and finishes this activity; super is not
        // called, so the default back behaviour does not run.
        startActivity(new Intent(context, KeyFinder_KeyFinder_Main.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the repeating scan and unregisters the receiver registered in onResume. Each
        // onResume creates a new receiver, so each pause must drop the previous one.
        handler.removeCallbacks(this.scanRunnable);
        this.unregisterReceiver(receiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 is the request code used in onCreate.
        if (requestCode == 0) {
            // A dismissed request returns no results, which grants nothing.
            boolean flag = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
            if (!flag) {
                hasPermission = false;
            } else {
                hasPermission = true;
                // A scan starts only when Wi-Fi is on. With permission granted but Wi-Fi off,
                // control falls through to the failure toast below.
                if (wifiHelper.isWifiEnabled() && hasPermission) {
                    wifiHelper.startScan();
                    return;
                }
            }

            Toast.makeText(this,context.getResources().getString(R.string.failed_to_obtain_permission), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runnable reposts itself after each scan, so scans repeat every scanInterval ms (3000
        // by default) until onPause removes it. The first run comes one interval after resume.
        handler.postDelayed(scanRunnable = new Runnable() {
            @Override
            public void run() {
                wifiHelper.startScan();
                handler.postDelayed(scanRunnable, scanInterval);
            }
        }, scanInterval);

        // A fresh receiver is created on each resume and listens for Wi-Fi state, network state,
        // scan result and supplicant state broadcasts.
        receiver = new ConnectionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        this.registerReceiver(receiver, intentFilter);
    }

    /**
     * ssid is in getSSID() form, wrapped in double quotes, while list entries hold bare names, so
     * each entry is quoted before comparing. The adapter is notified even when the list is empty.
     */
    public void updateConnectionStatus(String ssid, int state) {
        // A new bean is built so the moved entry carries the new state label; its other fields are
        // copied from the matched entry.
        WifiBean wifiBean = new WifiBean();

        if (!CollectionUtils.isEmpty(wifiList)) {
            // The list is sorted by WifiBean's own ordering before the connected network is pulled
            // to the front, so the remaining entries keep sorted order.
            Collections.sort(wifiList);
            int index = -1;
            for (int i = 0; i < wifiList.size(); i++) {
                WifiBean obj = wifiList.get(i);
                // Only the first match is taken. For example, entry "Home" at position 3 matches
                // ssid "\"Home\"", so it is removed and reinserted at 0, labelled connected when
                // state is 1.
                if (index == -1 && (("\"" + obj.ssid + "\"").equals(ssid))) {
                    wifiBean.level = obj.level;
                    wifiBean.ssid = obj.ssid;
                    wifiBean.capabilities = obj.capabilities;
                    wifiBean.scanResult = obj.scanResult;
                    index = i;
                    if (state == 1) {
                        wifiBean.state = "connected";
                    } else {
                        wifiBean.state = "connecting";
                    }
                }
            }
            if (index != -1) {
                wifiList.remove(index);
                wifiList.add(0, wifiBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);

            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // On disconnect, every entry is first reset to not connected. Then, if the
                // connection info names a listed network, a password dialog for that network
                // opens.
                if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                    android.net.wifi.WifiInfo wifiInfo = wifiHelper.getConnectionInfo();
                    if (hiddenSsids.contains(wifiInfo.getSSID())) {
                        return;
                    }
                    for (int i = 0; i < wifiList.size(); i++) {
                        WifiBean wifiBean = wifiList.get(i);
                        wifiBean.state = "not connected";
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    String ssid = wifiInfo.getSSID();
                    WifiBean wifiBean = null;
                    // wifiBean stays null when no entry is the network that dropped.
                    for (int i = 0; i < wifiList.size(); i++) {
                        if (("\"" + wifiList.get(i).ssid + "\"").equals(ssid)) {
                            wifiBean = wifiList.get(i);
                            break;
                        }
                    }
                    if (wifiBean != null) {
                        // One dialog at a time: a new one opens only when none is showing.
                        if (passwordDialog == null || !passwordDialog.isShowing()) {
                            passwordDialog = new PasswordDialog(
                                    KeyFinder_Signals_Strength.this, wifiBean.ssid, wifiBean.capabilities);
                            passwordDialog.show();
                        }
                    }
                } else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                    // CONNECTED is kept in connectionState so that later scan results, which
                    // rebuild the list, keep the connected network labelled and on top.
                    connectionState = 1;
                    android.net.wifi.WifiInfo wifiInfo = wifiHelper.getConnectionInfo();
                    updateConnectionStatus(wifiInfo.getSSID(), connectionState);
                } else if (NetworkInfo.State.CONNECTING == networkInfo.getState()) {
                    android.net.wifi.WifiInfo wifiInfo = wifiHelper.getConnectionInfo();
                    // As with disconnect, a connecting event whose SSID is in hiddenSsids is
                    // ignored and leaves connectionState unchanged.
                    if (hiddenSsids.contains(wifiInfo.getSSID())) {
                        return;
                    }
                    connectionState = 2;
                    updateConnectionStatus(wifiInfo.getSSID(), connectionState);
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                List<ScanResult> scanResults = wifiHelper.getScanResults();
                // The list is rebuilt from scratch on each scan result, which drops every earlier
                // label; updateConnectionStatus below restores the current connection's label and
                // position.
                wifiList.clear();
                if (!CollectionUtils.isEmpty(scanResults)) {
                    for (int i = 0; i < scanResults.size(); i++) {
                        WifiBean wifiBean = new WifiBean();
                        ScanResult scanResult = scanResults.get(i);
                        wifiBean.ssid = scanResult.SSID;
                        wifiBean.state = "not connected";
                        wifiBean.capabilities = scanResult.capabilities;
                        // The raw scan level is converted by wifiHelper.getSignalLevel and stored
                        // as text.
                        wifiBean.level = String.valueOf(wifiHelper.getSignalLevel(scanResult.level));
                        wifiBean.scanResult = scanResult;
                        wifiList.add(wifiBean);
                        // The loading indicator hides once at least one network is added; an empty
                        // scan leaves it visible.
                        progressBar.setVisibility(View.GONE);
                    }
                }
                android.net.wifi.WifiInfo wifiInfo = wifiHelper.getConnectionInfo();
                updateConnectionStatus(wifiInfo.getSSID(), connectionState);
            } else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                // 123 is the fallback when the extra is missing, so only an explicit
                // authentication error shows the wrong-password toast.
                int supl_error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123);
                if (supl_error == WifiManager.ERROR_AUTHENTICATING) {
                    Toast.makeText(KeyFinder_Signals_Strength.this, context.getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
