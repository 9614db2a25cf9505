/*
 * Shows the alert layout for four seconds, then sends the show-event broadcast and closes itself,
 * while back presses are ignored.
 */
package com.app.volumepower.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.app.volumepower.R;

public class AdsAlert extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        // The delay is 4000 ms, and finish runs only after the broadcast is sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                sendBroadcast(new Intent("com.app.volumepower.EVENT_SHOW"));
                finish();
            }
        },4000);
    }


    @Override
    public void onBackPressed() {
        // Back is blocked while the alert is shown.
    }
}
