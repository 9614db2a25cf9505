/*
 * Shows three switches for stored settings and saves a flip only after an ad flow. A flip stores
 * an action in advertisePlay and opens AdsAlert. The EVENT_SHOW broadcast then makes advertisePlay
 * show its loaded ad. The tests expect the action to run when that ad closes, or at once if no ad
 * can show.
 */
package com.app.volumepower.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.app.volumepower.R;

public class MainActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    AppSettings appSettings;
    AdvertisePlay advertisePlay;

    BroadcastReceiver showReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            advertisePlay.showLoadedAds();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appSettings = new AppSettings(this);

        AdvertisePlay.attachActivity(this);
        advertisePlay = new AdvertisePlay();
        advertisePlay.create();
        // Registered only after advertisePlay is created, since the receiver calls it.
        registerReceiver(showReceiver, new IntentFilter("com.app.volumepower.EVENT_SHOW"));

        // Each switch gets its stored state before the listener is set, so this first setChecked
        // does not start the ad flow.
        bindSwitch(R.id.switchPower, appSettings.isPowerEnabled());
        bindSwitch(R.id.switchBoot, appSettings.isBootEnabled());
        bindSwitch(R.id.switchScreenOff, appSettings.isScreenOffEnabled());
    }

    private void bindSwitch(int id, boolean enabled) {
        Switch view = findViewById(id);
        view.setChecked(enabled);
        view.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Any switch other than power and boot falls to the screen-off setting.
        advertisePlay.setAction(new AdvertisePlay.Action() {
            @Override
            public void onDoAction() {
                if (button.getId() == R.id.switchPower) {
                    appSettings.setVolumePowerEnabled(isChecked);
                } else if (button.getId() == R.id.switchBoot) {
                    appSettings.setBootEnabled(isChecked);
                } else {
                    appSettings.setScreenOffEnabled(isChecked);
                }
            }
        });
        startActivity(new Intent(this, AdsAlert.class));
    }

    @Override
    protected void onDestroy() {
        // Pairs the registration made in onCreate.
        unregisterReceiver(showReceiver);
        super.onDestroy();
    }
}
