/*
 * Shows details of the current Wi-Fi connection and keeps a deduplicated list of nearby scan
 * results. onCreate reads WifiInfo once and fills the text views: it maps the link frequency to a
 * 2.4 GHz channel and a Lower/Center/Upper label using three parallel tables, and formats the IPv4
 * address. When the GPS provider is off, it builds a Google API client for location services by
 * hand and enqueues a location settings check, whose result goes to ResolutionCallback. It then
 * turns Wi-Fi on, through the settings panel on Q and later or directly below that, and starts a
 * scan. onResume registers WifiScanReceiver and schedules one scan, onPause unregisters it, and
 * each scan-results broadcast refreshes scanResults.
 */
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

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.ClientCallbacks;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.LocationSettingsCheck;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.signin.SignIn;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;
import com.zennora.password.show.wifi.master.R;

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

public class KeyFinder_Information_Wifi extends BaseActivity {
    public Context context;
    /**
     * onCreate fills these once from the connection info; the scan path in this class never writes
     * to them.
     */
    public TextView ssidView, ipAddressView, macAddressView, bssidView, linkSpeedView, networkIdView, rssiView, frequencyLevelView,  frequencyNumberView;
    /**
     * Starts empty in onCreate and is replaced on each scan-results broadcast by
     * deduplicateScanResults.
     */
    public ArrayList<ScanResult> scanResults;
    public Timer scanTimer;
    /**
     * Delay in milliseconds before the single scan that each onResume schedules.
     */
    public int scanDelay = 3000;
    public Handler handler = new Handler();
    /**
     * Created in onCreate, before onResume registers it; onPause unregisters it, so register and
     * unregister stay paired per resume.
     */
    public WifiScanReceiver scanReceiver;
    public WifiManager wifiManager;
    public GoogleApiClient googleApiClient;

    /**
     * Parallel tables: index i of each list belongs to channel i + 1, so all three must keep the
     * same length and order.
     */
    public ArrayList<Integer> lowerFrequencies, centerFrequencies, upperFrequencies;
    public int channelCount;

    /**
     * Replaces the list with the WifiManager's latest results, then passes them through a HashSet
     * to drop entries that are equal by equals(). The order afterwards follows HashSet iteration,
     * not the scan order.
     */
    public static void deduplicateScanResults(KeyFinder_Information_Wifi activity)
    {
        activity.scanResults = (ArrayList<ScanResult>) activity.wifiManager.getScanResults();
        HashSet hashSet = new HashSet();
        hashSet.addAll(activity.scanResults);
        activity.scanResults.clear();
        activity.scanResults.addAll(hashSet);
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


        // Evaluates to 14 and bounds the channel lookup loop; centerFrequencies and
        // upperFrequencies must hold at least as many entries.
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

        // Location setup runs only when the GPS provider is disabled; with GPS on, onCreate goes
        // straight to the Wi-Fi details.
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
                // Both scope sets stay empty, so they are equal and the scopes check after the
                // loop cannot throw.
                Set scopes = new HashSet();
                Set accountScopes = new HashSet();
                ArrayMap optionalApiSettings = new ArrayMap();
                ArrayMap apis = new ArrayMap();
                Object availabilityConstant = GoogleApiAvailability.LOCK;
                GoogleApiAvailability availability = GoogleApiAvailability.INSTANCE;
                Api.AbstractClientBuilder<SignInClientImpl, SignInOptions> signInClientBuilder = SignIn.CLIENT_BUILDER;
                ArrayList connectionListeners = new ArrayList();
                ArrayList failureListeners = new ArrayList();
                Looper mainLooper = getMainLooper();
                String packageName = getPackageName();
                String name = getClass().getName();
                Api locationApi = LocationServices.API;
                Preconditions.checkNotNull(locationApi, "Api must not be null");
                // LocationServices.API is the only API added, with null options, so the loop below
                // runs exactly once.
                apis.put(locationApi, null);
                Preconditions.checkNotNull(locationApi.clientBuilder, "Base client builder must not be null");
                List emptyList = Collections.emptyList();
                accountScopes.addAll(emptyList);
                scopes.addAll(emptyList);
                ConnectionCallbacks connectionListener = new ConnectionCallbacks(this);
                Preconditions.checkNotNull(connectionListener, "Listener must not be null");
                connectionListeners.add(connectionListener);
                LocationErrorLogger failureListener = new LocationErrorLogger(this);
                Preconditions.checkNotNull(failureListener, "Listener must not be null");
                failureListeners.add(failureListener);
                Preconditions.checkArgument(!apis.isEmpty(), "must call addApi() to add at least one API");
                SignInOptions signInOptions = SignInOptions.DEFAULT;
                Api<SignInOptions> signInApi = SignIn.API;
                // apis holds only the location API, so signInOptions stays SignInOptions.DEFAULT.
                if (apis.containsKey(signInApi)) {
                    signInOptions = (SignInOptions) apis.get(signInApi);
                }
                ClientSettings clientSettings = new ClientSettings(null, scopes, optionalApiSettings, 0, null, packageName, name, signInOptions);
                Map settingsByApi = clientSettings.optionalApiSettings;
                ArrayMap apiFlags = new ArrayMap();
                ArrayMap clients = new ArrayMap();
                ArrayList clientCallbacks = new ArrayList();
                Iterator iterator = apis.keySet().iterator();
                Api exclusiveApi = null;
                while (true) {
                    if (iterator.hasNext()) {
                        Api currentApi = (Api) iterator.next();
                        Object apiOptions = apis.get(currentApi);
                        // optionalApiSettings is empty, so hasSettings is false; the flag is
                        // stored in apiFlags and also passed to ClientCallbacks.
                        boolean hasSettings = settingsByApi.get(currentApi) != null;
                        apiFlags.put(currentApi, hasSettings);
                        ClientCallbacks callbacks = new ClientCallbacks(currentApi, hasSettings);
                        clientCallbacks.add(callbacks);
                        Api.AbstractClientBuilder clientBuilder = currentApi.clientBuilder;
                        Objects.requireNonNull(clientBuilder, "null reference");
                        // The same ClientCallbacks object serves as both the connection and the
                        // failure listener; the client runs on the main looper and is stored under
                        // the API's clientKey.
                        Api.Client client = clientBuilder.buildClient(this, mainLooper, clientSettings, apiOptions, callbacks, callbacks);
                        clients.put(currentApi.clientKey, client);
                        // Only one client that requires sign-in may be present. A second one
                        // throws IllegalStateException naming both APIs.
                        if (client.requiresSignIn()) {
                            if (exclusiveApi != null) {
                                String currentName = currentApi.name;
                                String previousName = exclusiveApi.name;
                                throw new IllegalStateException(currentName + " cannot be used with " + previousName);
                            }
                            exclusiveApi = currentApi;
                        }
                    } else {
                        // Reached after the last API; the check applies only when a client
                        // requiring sign-in was found.
                        if (exclusiveApi != null) {
                            if (!scopes.equals(accountScopes)) {
                                throw new IllegalStateException(String.format("Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", exclusiveApi.name));
                            }
                        }
                        break;
                    }
                }
                ReentrantLock lock = new ReentrantLock();
                GoogleApiClientImpl apiClient = new GoogleApiClientImpl(this, lock, mainLooper, clientSettings, availability, signInClientBuilder, apiFlags, connectionListeners, failureListeners, clients, -1, GoogleApiClientImpl.signInMode(clients.values(), true), clientCallbacks);
                // The client joins the static set of all clients; access to that set is
                // synchronized on the set itself.
                Set<GoogleApiClient> allClients = GoogleApiClient.allClients;
                synchronized (allClients) {
                    allClients.add(apiClient);
                }
                // The field is set before connect(), and the settings check below reads it back as
                // currentClient.
                googleApiClient = apiClient;
                apiClient.connect();
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.waitForAccurateLocation = true;
                // 100 is the value of LocationRequest.PRIORITY_HIGH_ACCURACY.
                locationRequest.priority = 100;
                // checkInterval validates the 30000 ms interval before it is stored.
                LocationRequest.checkInterval(30000L);
                locationRequest.interval = 30000L;
                // Whichever branch runs, fastestInterval ends at 5000, because 30000 / 6.0 is also 5000.
                if (!locationRequest.explicitFastestInterval) {
                    locationRequest.fastestInterval = (long) (30000L / 6.0d);
                }
                // The fastest interval is fixed at 5000 ms and marked explicit, so later interval
                // changes would not recompute it.
                LocationRequest.checkInterval(5000L);
                locationRequest.explicitFastestInterval = true;
                locationRequest.fastestInterval = 5000L;
                ArrayList requests = new ArrayList();
                requests.add(locationRequest);
                GoogleApiClient currentClient = googleApiClient;
                // The settings request carries this single location request.
                LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest(requests, true, false, null);
                // The check is enqueued on the client and runs once it connects; pendingResult is
                // how the outcome is delivered.
                BasePendingResult pendingResult = currentClient.enqueue(new LocationSettingsCheck(currentClient, locationSettingsRequest));
                // ResolutionCallback receives the settings result on the main thread through the
                // pending result's handler.
                ResolutionCallback resultCallback = new ResolutionCallback(this);
                // When the result is ready, the callback is posted at once as message 1 with the
                // result. Otherwise it waits in resultCallback. If cancelled, it is dropped.
                synchronized (pendingResult.lock) {
                    Preconditions.checkState(!pendingResult.consumed, "Result has already been consumed.");
                    Preconditions.checkState(true, "Cannot set callbacks if then() has been called.");
                    boolean cancelled;
                    synchronized (pendingResult.lock) {
                        cancelled = pendingResult.cancelled;
                    }
                    if (!cancelled) {
                        if (pendingResult.isReady()) {
                            (pendingResult.handler).sendMessage((pendingResult.handler).obtainMessage(1, new Pair(resultCallback, pendingResult.getResult())));
                        } else {
                            pendingResult.resultCallback = resultCallback;
                        }
                    }
                }
            }


        }


        // A local WifiManager used only to read the connection info for the views.
        WifiManager currentWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo =  currentWifiManager.getConnectionInfo();


        // If the frequency matches no table entry, for example a 5 GHz link at 5180 MHz,
        // freqString stays null and channelNumber stays 0.
        String freqString = null;
        int channelNumber=0;
        int cur_freq = wifiInfo.getFrequency();
        // Checks lower, then center, then upper at each index before moving on. For 2437, index 5
        // matches the center and gives "Center" channel 6. 2473 is both lower[13] and upper[10],
        // but index 10 comes first, so it gives "Upper" channel 11.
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
        // A null freqString shows an empty label when no channel matched.
        frequencyLevelView.setText(freqString);
        frequencyNumberView.setText(String.valueOf(channelNumber));


        // This WifiManager is kept in the field and used by the later scans and by the receiver.
        Object systemService = getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        Objects.requireNonNull(systemService);
        wifiManager = (WifiManager) systemService;

        scanReceiver = new WifiScanReceiver();

        // On Q and later, apps cannot switch Wi-Fi on directly, so the internet connectivity panel
        // is opened with request code 1, which onActivityResult handles.
        if(!wifiManager.isWifiEnabled())
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                startActivityForResult(panelIntent, 1);
            } else {
                wifiManager.setWifiEnabled(true);
            }
        }

        // The scan is started whether or not Wi-Fi is already on; the panel path schedules another
        // scan when it returns.
        wifiManager.startScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, the connectivity panel, is handled; it rescans 5000 ms later
        // whatever the resultCode.
        switch (requestCode) {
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
        // Back opens KeyFinder_Wifi_Deatils and finishes this activity, so it is not left on the
        // back stack.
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
        // Pairs with the registerReceiver call in onResume; the receiver must be registered at
        // this point.
        unregisterReceiver(scanReceiver);

        if(scanTimer != null)
        {
            scanTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A cancelled Timer cannot be reused, so each resume creates a fresh one, which onPause
        // cancels.
        scanTimer= new Timer("ScanResult");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        registerReceiver(scanReceiver, intentFilter);

        // Schedules one scan, not a repeating one, scanDelay ms after each resume.
        handler.postDelayed(new Runnable() {
            public void run() {

        //              Scanning the WiFi
                    wifiManager.startScan();
                }
        }, scanDelay);

    }



    /**
     * A non-static inner class, so it can pass the enclosing activity to deduplicateScanResults.
     */
    public class WifiScanReceiver extends BroadcastReceiver {

        public void onReceive(Context context, Intent intent) {

            intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
            // Runs for every SCAN_RESULTS_AVAILABLE_ACTION broadcast, whether or not the results
            // were updated.
            deduplicateScanResults(KeyFinder_Information_Wifi.this);

        }
    }
}
