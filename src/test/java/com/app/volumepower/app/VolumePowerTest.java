/*
 * Runs under Robolectric and checks settings storage, the ad wrapper's events, the deferred action
 * in AdvertisePlay, the alert's timer and the whole switch-to-ad-to-save flow. Ad loads and timers
 * are posted to the main looper and run only when idleFor advances it, so each idle marks when a
 * result may be checked. Ads appear as dialogs, so the tests find and close them through the
 * latest dialog.
 */
package com.app.volumepower.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.app.volumepower.R;
import com.google.android.gms.ads.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VolumePowerTest {
    /**
     * Each event or action appends its word plus a space, so the expected strings end in a space.
     */
    private final StringBuilder heard = new StringBuilder();
    private final AppCompatActivity activity =
            Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * Zero seconds runs only tasks that are already due, such as a load result that was just
     * posted.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * After closeAd the latest dialog is the closed one, so this reads false until a new ad shows.
     */
    private static boolean adShowing() {
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /**
     * The button click and the dismiss callback are both posted, so the idle is needed before the
     * listeners hear dismissed.
     */
    private static void closeAd() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
    }

    @Test
    public void settingsReadFalseUntilSetAndANewInstanceSeesThem() {
        AppSettings settings = new AppSettings(activity);
        assertFalse(settings.isPowerEnabled() || settings.isBootEnabled() || settings.isScreenOffEnabled());
        settings.setVolumePowerEnabled(true);
        settings.setScreenOffEnabled(true);
        // A second instance sees the first one's writes, so the flags are stored outside the
        // object.
        AppSettings again = new AppSettings(activity);
        assertTrue(again.isPowerEnabled() && again.isScreenOffEnabled());
        assertFalse(again.isBootEnabled());
    }

    private GoogleAds loadAd(String adUnit) {
        GoogleAds ads = new GoogleAds(activity);
        ads.setAdUnitId(adUnit);
        ads.makeAdRequest();
        ads.setAdListener(new GoogleAds.AdListener() {
            public void onAdLoaded() { heard.append("loaded "); }
            public void onAdFailedToLoad() { heard.append("failedToLoad "); }
            public void onAdDismissed() { heard.append("dismissed "); }
            public void onAdFailedToShow(AdError adError) { heard.append("failedToShow "); }
            public void onAdShow() { heard.append("shown "); }
        });
        // The listener is set before the load, and the idle then delivers the load's result.
        ads.loadAd();
        idleFor(0);
        return ads;
    }

    @Test
    public void adIsReadyFromItsLoadUntilShownAndEachEventIsHeard() {
        GoogleAds ads = loadAd("unit");
        assertTrue(ads.isAdReady());
        ads.show();
        idleFor(0);
        assertTrue(adShowing());
        assertFalse(ads.isAdReady());
        closeAd();

        ads = loadAd("");
        assertFalse(ads.isAdReady());
        ads.show();
        assertFalse(adShowing());
        // A show on the failed, unready ad adds no event.
        assertEquals("loaded shown dismissed failedToLoad ", heard.toString());
    }

    @Test
    public void actionRunsAtOnceWithoutAReadyAdOrWhenTheAdFailsToShow() {
        AdvertisePlay.attachActivity(activity);
        AdvertisePlay advertisePlay = new AdvertisePlay();
        // The load started here is still pending, so no ad is ready and the action runs at once.
        advertisePlay.create();
        advertisePlay.setAction(() -> heard.append("action "));
        advertisePlay.showLoadedAds();
        assertEquals("action ", heard.toString());

        idleFor(0);
        // The ad is now ready, but the stub's show fails over the finishing activity, and that
        // failure also runs the action. A new load is then pending until the next idle.
        activity.finish();
        advertisePlay.showLoadedAds();
        assertEquals("action action ", heard.toString());
        assertFalse(AdvertisePlay.googleAds.isAdReady());
        idleFor(0);
        assertTrue(AdvertisePlay.googleAds.isAdReady());
    }

    @Test
    public void alertIgnoresBackThenBroadcastsAndClosesAfterFourSeconds() {
        AdsAlert alert = Robolectric.buildActivity(AdsAlert.class).setup().get();
        // Back is ignored: at three seconds the alert stays open, and at four it broadcasts
        // EVENT_SHOW and finishes.
        alert.onBackPressed();
        idleFor(3);
        assertFalse(alert.isFinishing());
        idleFor(1);
        assertEquals("com.app.volumepower.EVENT_SHOW",
                shadowOf(alert.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(alert.isFinishing());
    }

    @Test
    public void flippedSwitchIsSavedWhenTheAdAfterTheAlertIsClosed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Switch) main.findViewById(R.id.switchBoot)).performClick();
        Intent alert = shadowOf(main).getNextStartedActivity();
        assertEquals(AdsAlert.class.getName(), alert.getComponent().getClassName());

        Robolectric.buildActivity(AdsAlert.class, alert).setup();
        idleFor(4);
        assertTrue(adShowing());
        // The setting stays unsaved while the ad is open and is written when the ad closes.
        assertFalse(new AppSettings(main).isBootEnabled());
        closeAd();
        assertTrue(new AppSettings(main).isBootEnabled());
        assertTrue(AdvertisePlay.googleAds.isAdReady());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((Switch) main.findViewById(R.id.switchBoot)).isChecked());
    }
}
