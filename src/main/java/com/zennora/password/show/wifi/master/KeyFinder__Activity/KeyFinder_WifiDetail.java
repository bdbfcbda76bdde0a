/*
 * Shows details of the current Wi-Fi connection: its name, IP address, link speed and frequency,
 * all read from WifiManager's connection info when the activity is created. Nothing refreshes
 * afterwards, and back returns to KeyFinder_KeyFinder_Main.
 */
package com.zennora.password.show.wifi.master.KeyFinder__Activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zennora.password.show.wifi.master.R;

import base.BaseActivity;

import model.WifiBean;

public class KeyFinder_WifiDetail extends BaseActivity {
    public TextView wifiNameView;
    public TextView ipView;
    public TextView connectRateView;
    public TextView frequencyView;
    public WifiInfo wifiInfo;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.wifi_detail_activity);
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.wifi_detail_activity);
        wifiNameView = (TextView) findViewById(R.id.tv_wifi_name);
        ipView = (TextView) findViewById(R.id.tv_ip);
        connectRateView = (TextView) findViewById(R.id.tv_connnect_rate);
        frequencyView = (TextView) findViewById(R.id.tv_frequency);
        WifiBean wifiBean = getIntent().getParcelableExtra("wifi_bean");

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        // getIpAddress packs the address with the first octet in the low byte, so bytes are read
        // from low to high. For example, 0x0101A8C0 gives 192.168.1.1.
        String strIp = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
        String ssid = wifiInfo.getSSID();
        // getSSID wraps readable names in double quotes. They are stripped only when both ends are
        // quotes, so "\"Home\"" shows as Home.
        if (ssid.substring(0, 1).equals("\"") && ssid.substring(ssid.length() - 1).equals("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        wifiNameView.setText(ssid);
        ipView.setText(strIp);
        //信号
        int rssi = wifiInfo.getRssi();
        String netLevel = "";
        if (rssi <= -70) {
            netLevel = context.getResources().getString(R.string.weak);
        } else if (rssi <= -70 || rssi > -50) {
            netLevel = context.getResources().getString(R.string.strong);
        }
        connectRateView.setText(wifiInfo.getLinkSpeed() + "Mbps");//连接速度
        frequencyView.setText(wifiInfo.getFrequency() + "MHz");//连接频率

        // The status bar is recoloured the same way as on the other screens, after the views are
        // filled.
        Window window = KeyFinder_WifiDetail.this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(KeyFinder_WifiDetail.this, R.color.background));
    }
    @Override
    public void onBackPressed() {
        // Back always reopens KeyFinder_KeyFinder_Main and finishes this screen; super is not
        // called, so the default back behaviour does not run.
        startActivity(new Intent(context, KeyFinder_KeyFinder_Main.class));
        finish();
    }
}
