package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Pair;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.common.internal.k_2;
import com.google.android.gms.location.LocationRequest;
import com.zennora.password.show.wifi.master.R;

import g2.s_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.locks.ReentrantLock;

import app.wifi.ui2.ConnectionCallbacks;
import app.wifi.ui2.LocationErrorLogger;
import app.wifi.ui2.ResolutionCallback;

import base.BaseActivity;

import u1.p0_2;

/**
 * Shows details of the current Wi-Fi connection, and scans for networks while the screen is
 * resumed.
 */
public class KeyFinder_Information_Wifi extends BaseActivity {
    public Context context;
    public TextView ssidView, ipAddressView, macAddressView, bssidView, linkSpeedView, networkIdView, rssiView, frequencyLevelView,  frequencyNumberView;
    public ArrayList<ScanResult> scanResults;
    public Timer scanTimer;
    /**
     * Delay in milliseconds before the scan posted in onResume, so the first scan starts 3 seconds
     * after resume.
     */
    public int scanDelay = 3000;
    public Handler handler = new Handler();
    public WifiScanReceiver scanReceiver;
    public WifiManager wifiManager;
    public com.google.android.gms.common.api.c_2 googleApiClient;

    /**
     * Parallel lists indexed by channel minus one: index i holds the lower edge, center and upper
     * edge of channel i+1.
     */
    public ArrayList<Integer> lowerFrequencies, centerFrequencies, upperFrequencies;
    public int channelCount;

    /**
     * Replaces scanResults with the latest scan results, keeping one entry for each group the
     * HashSet treats as equal. The list is cleared and refilled in place, so its order after this
     * call follows the set, not the scan.
     */
    public static void deduplicateScanResults(KeyFinder_Information_Wifi mainActivity)
    {
        mainActivity.scanResults = (ArrayList<ScanResult>) mainActivity.wifiManager.getScanResults();
        HashSet hashSet = new HashSet();
        hashSet.addAll(mainActivity.scanResults);
        mainActivity.scanResults.clear();
        mainActivity.scanResults.addAll(hashSet);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_information);
        context = this;

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background));

        // Lower edge, center and upper edge frequencies (MHz) of the 14 channels in the 2.4 GHz band
        Integer[] lowerValues = {2401, 2406, 2411, 2416, 2421, 2426, 2431, 2436, 2441, 2446, 2451, 2456, 2461, 2473};
        lowerFrequencies = new ArrayList<Integer>(Arrays.asList(lowerValues));
        centerFrequencies = new ArrayList<Integer>(Arrays.asList(2412, 2417, 2422, 2427, 2432, 2437, 2442, 2447, 2452, 2457, 2462, 2467, 2472, 2484));
        upperFrequencies = new ArrayList<Integer>(Arrays.asList(2423, 2428, 2433, 2438, 2443, 2448, 2453, 2458, 2463, 2468, 2473, 2478, 2483, 2495));


        // Always 14 here, and the frequency loop reads this many entries from all three lists, so
        // the lists must stay the same length.
        channelCount = lowerFrequencies.size();

        ssidView = (TextView) findViewById(R.id.wifi_ssid);
        ipAddressView = (TextView) findViewById(R.id.wifi_ipaddress);
        macAddressView = (TextView) findViewById(R.id.wifi_macaddress);
        bssidView = (TextView) findViewById(R.id.wifi_bssidbn);

        linkSpeedView = (TextView) findViewById(R.id.wifi_linkspeed);
        networkIdView = (TextView) findViewById(R.id.wifi_networkid);
        rssiView = (TextView) findViewById(R.id.wifi_rssid);
        frequencyLevelView = (TextView) findViewById(R.id.wifi_freq_level);
        frequencyNumberView = (TextView) findViewById(R.id.wifi_freq_num);





        scanResults = new ArrayList<>();

        // The location settings request is built only when the "gps" provider is off. With it on,
        // the activity goes straight to the Wi-Fi details.
        if (!((LocationManager) getSystemService(LOCATION_SERVICE)).isProviderEnabled("gps")) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (locationManager != null) {
                List<String> enabledProviders = locationManager.getAllProviders();
                if (enabledProviders != null) {
                    enabledProviders.contains("gps");
                }
            }
            // Builds a client for the location API and asks for the location settings check
            if (this.googleApiClient == null) {
                Set scopes = new HashSet();
                Set accountScopes = new HashSet();
                ArrayMap optionalApiSettings = new ArrayMap();
                ArrayMap apis = new ArrayMap();
                Object availabilityConstant = s1.d_2.c;
                s1.d_2 availability = s1.d_2.d;
                com.google.android.gms.common.api.a_2.a_3<l2.a_2, k2.a_2> signInClientBuilder = k2.c_2.a;
                ArrayList connectionListeners = new ArrayList();
                ArrayList failureListeners = new ArrayList();
                Looper mainLooper = getMainLooper();
                String packageName = getPackageName();
                String name = getClass().getName();
                com.google.android.gms.common.api.a_2 locationApi = i2.a_2.a;
                k_2.g(locationApi, "Api must not be null");
                apis.put(locationApi, null);
                k_2.g(locationApi.a, "Base client builder must not be null");
                List emptyList = Collections.emptyList();
                accountScopes.addAll(emptyList);
                scopes.addAll(emptyList);
                ConnectionCallbacks connectionListener = new ConnectionCallbacks(this);
                k_2.g(connectionListener, "Listener must not be null");
                connectionListeners.add(connectionListener);
                LocationErrorLogger failureListener = new LocationErrorLogger(this);
                k_2.g(failureListener, "Listener must not be null");
                failureListeners.add(failureListener);
                // At least one API must be added before the client is built. Here the location API
                // is always added.
                k_2.b(!apis.isEmpty(), "must call addApi() to add at least one API");
                k2.a_2 signInOptions = k2.a_2.b;
                com.google.android.gms.common.api.a_2<k2.a_2> signInApi = k2.c_2.b;
                if (apis.containsKey(signInApi)) {
                    signInOptions = (k2.a_2) apis.get(signInApi);
                }
                com.google.android.gms.common.internal.c_2 clientSettings = new com.google.android.gms.common.internal.c_2(null, scopes, optionalApiSettings, 0, null, packageName, name, signInOptions);
                Map settingsByApi = clientSettings.d;
                ArrayMap apiFlags = new ArrayMap();
                ArrayMap clients = new ArrayMap();
                ArrayList clientCallbacks = new ArrayList();
                Iterator iterator = apis.keySet().iterator();
                com.google.android.gms.common.api.a_2 exclusiveApi = null;
                while (true) {
                    if (iterator.hasNext()) {
                        com.google.android.gms.common.api.a_2 currentApi = (com.google.android.gms.common.api.a_2) iterator.next();
                        Object apiOptions = apis.get(currentApi);
                        boolean hasSettings = settingsByApi.get(currentApi) != null;
                        apiFlags.put(currentApi, hasSettings);
                        p0_2 callbacks = new p0_2(currentApi, hasSettings);
                        clientCallbacks.add(callbacks);
                        com.google.android.gms.common.api.a_2.a_3 clientBuilder = currentApi.a;
                        Objects.requireNonNull(clientBuilder, "null reference");
                        com.google.android.gms.common.api.a_2.f_2 client = clientBuilder.a(this, mainLooper, clientSettings, apiOptions, callbacks, callbacks);
                        clients.put(currentApi.b, client);
                        // Only one client whose i() returns true may be present. A second one
                        // throws IllegalStateException naming both APIs.
                        if (client.i()) {
                            if (exclusiveApi != null) {
                                String currentName = currentApi.c;
                                String previousName = exclusiveApi.c;
                                throw new IllegalStateException(currentName + " cannot be used with " + previousName);
                            }
                            exclusiveApi = currentApi;
                        }
                    } else {
                        if (exclusiveApi != null) {
                            // Both scope sets stay empty in this method, so this check always
                            // passes here.
                            if (!scopes.equals(accountScopes)) {
                                throw new IllegalStateException(String.format("Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", exclusiveApi.c));
                            }
                        }
                        break;
                    }
                }
                ReentrantLock lock = new ReentrantLock();
                i_2 apiClient = new i_2(this, lock, mainLooper, clientSettings, availability, signInClientBuilder, apiFlags, connectionListeners, failureListeners, clients, -1, i_2.i(clients.values(), true), clientCallbacks);
                Set<com.google.android.gms.common.api.c_2> allClients = com.google.android.gms.common.api.c_2.a;
                // The set is shared by all clients, so it is changed only while holding its own
                // lock.
                synchronized (allClients) {
                    allClients.add(apiClient);
                }
                googleApiClient = apiClient;
                apiClient.c();
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.i = true;
                locationRequest.a = 100;
                LocationRequest.k(30000L);
                locationRequest.b = 30000L;
                // Whichever branch runs, c ends at 5000, because 30000 / 6.0 is also 5000.
                if (!locationRequest.d) {
                    locationRequest.c = (long) (((double) 30000L) / 6.0d);
                }
                LocationRequest.k(5000L);
                locationRequest.d = true;
                locationRequest.c = 5000L;
                ArrayList requests = new ArrayList();
                requests.add(locationRequest);
                com.google.android.gms.common.api.c_2 currentClient = googleApiClient;
                i2.b_2 locationSettingsRequest = new i2.b_2(requests, true, false, null);
                BasePendingResult pendingResult = currentClient.e(new s_2(currentClient, locationSettingsRequest));
                ResolutionCallback resultCallback = new ResolutionCallback(this);
                // When d() returns true, the callback is posted at once as message 1 with the
                // value of i(). Otherwise it is stored in f. If k is set, the callback is dropped.
                synchronized (pendingResult.a) {
                    k_2.i(!pendingResult.j, "Result has already been consumed.");
                    k_2.i(true, "Cannot set callbacks if then() has been called.");
                    boolean cancelled;
                    synchronized (pendingResult.a) {
                        cancelled = pendingResult.k;
                    }
                    if (!cancelled) {
                        if (pendingResult.d()) {
                            (pendingResult.b).sendMessage((pendingResult.b).obtainMessage(1, new Pair(resultCallback, pendingResult.i())));
                        } else {
                            pendingResult.f = resultCallback;
                        }
                    }
                }
            }


        }


        WifiManager currentWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Connection details are read once, here, and are not refreshed while the screen stays
        // open.
        WifiInfo wifiInfo =  currentWifiManager.getConnectionInfo();


        String freqString = null;
        // If the frequency matches no entry, for example any 5 GHz frequency, freqString stays
        // null and the channel shows 0.
        int channelNumber=0;
        int cur_freq = wifiInfo.getFrequency();
        // The lists overlap, and the first index that matches wins, testing lower, then center,
        // then upper. For example, 2473 matches the upper edge of channel 11 at index 10 before
        // the lower edge of channel 14 at index 13 is reached.
        for (int index = 0; index < channelCount ; index++) {
            if (cur_freq == lowerFrequencies.get(index)) {
                freqString = "Lower";
                channelNumber = index+1;
                break;
            } else if (cur_freq == centerFrequencies.get(index)) {
                freqString = "Center";
                channelNumber = index+1;
                break;
            } else if (cur_freq == upperFrequencies.get(index)) {
                freqString = "Upper";
                channelNumber = index+1;
                break;
            }
        }

        int ipAddress = wifiInfo.getIpAddress();
        String macAddress = wifiInfo.getMacAddress();
        String bssid = wifiInfo.getBSSID();
        String ssid = wifiInfo.getSSID();
        int linkSpeed = wifiInfo.getLinkSpeed();
        int rssi = wifiInfo.getRssi();
        int networkId = wifiInfo.getNetworkId();

        // The address is unpacked from the lowest byte up. For example, 0x0101A8C0 becomes
        // 192.168.1.1.
        String ipAd = String.format("%d.%d.%d.%d",
                (ipAddress & 0xff),
                (ipAddress >> 8 & 0xff),
                (ipAddress >> 16 & 0xff),
                (ipAddress >> 24 & 0xff));

        ssidView.setText(ssid);
        ipAddressView.setText(ipAd);
        macAddressView.setText(macAddress);
        linkSpeedView.setText(String.valueOf(linkSpeed));
        rssiView.setText(String.valueOf(rssi));
        networkIdView.setText(String.valueOf(networkId));
        bssidView.setText(bssid);
        frequencyLevelView.setText(freqString);
        frequencyNumberView.setText(String.valueOf(channelNumber));


        Object systemService = getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        Objects.requireNonNull(systemService);
        // This field, not currentWifiManager, is the one read by deduplicateScanResults and the
        // posted scan runnables.
        wifiManager = (WifiManager) systemService;

        scanReceiver = new WifiScanReceiver();

        if(!wifiManager.isWifiEnabled())
        {
            // From Android 10 on, apps cannot switch Wi-Fi on themselves, so the user gets the
            // connectivity panel under request code 1.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                startActivityForResult(panelIntent, 1);
            } else {
                wifiManager.setWifiEnabled(true);
            }
        }

        // Results arrive only through scanReceiver, which is registered between onResume and
        // onPause.
        wifiManager.startScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request code 1 is the connectivity panel opened in onCreate. The rescan waits 5000
            // ms so that Wi-Fi has time to come up.
            case  1:
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        wifiManager.startScan();
                    }
                }, 5000);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens KeyFinder_Wifi_Deatils and finishes this screen, instead of returning to
        // whatever started it.
        Intent i = new Intent(context, KeyFinder_Wifi_Deatils.class);
        startActivity(i);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(scanReceiver);

        if(scanTimer != null)
        {
            // A new Timer is made on every resume, so each one is cancelled on the matching pause.
            scanTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        scanTimer= new Timer("ScanResult");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(scanReceiver, intentFilter);

        handler.postDelayed(new Runnable() {
            public void run() {

        //              Scanning the WiFi
                    wifiManager.startScan();
                }
        }, (long) scanDelay);

    }



    public class WifiScanReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {

            // The flag's value does not change anything: scanResults is refreshed on every
            // broadcast, whether it is true or false.
            intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
            deduplicateScanResults(KeyFinder_Information_Wifi.this);

        }
    }
}
