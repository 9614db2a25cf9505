/*
 * Stores three on/off flags (boot, power, screen-off) in a private SharedPreferences file named
 * VOLUMEPOWER_SETTINGS. Each setter writes one key and each getter reads it back, returning false
 * when the key was never set.
 */
package com.app.volumepower.app;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {

    SharedPreferences sharedPreferences;
    Context context;
    SharedPreferences.Editor editor;

    public AppSettings(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("VOLUMEPOWER_SETTINGS", Context.MODE_PRIVATE);
        // One editor is kept for the object's lifetime and reused by every setter.
        editor = sharedPreferences.edit();
    }

    /**
     * Each setter saves both asynchronously through apply and synchronously through commit.
     */
    public void setBootEnabled(boolean enabledBoot) {
        editor.putBoolean("BOOT", enabledBoot);
        editor.apply();
        editor.commit();
    }

    public void setVolumePowerEnabled(boolean enabled) {
        editor.putBoolean("POWER", enabled);
        editor.apply();
        editor.commit();
    }

    public void setScreenOffEnabled(boolean enabled) {
        editor.putBoolean("ScreenOFF", enabled);
        editor.apply();
        editor.commit();
    }

    public boolean isBootEnabled() {


        return sharedPreferences.getBoolean("BOOT", false);
    }

    public boolean isPowerEnabled() {
        return sharedPreferences.getBoolean("POWER", false);
    }

    public boolean isScreenOffEnabled() {
        return sharedPreferences.getBoolean("ScreenOFF", false);
    }
}
