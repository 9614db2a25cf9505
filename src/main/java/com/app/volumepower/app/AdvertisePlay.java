/*
 * Runs a caller-supplied action around an interstitial ad. attachActivity must be called before
 * create, which initializes the Mobile Ads SDK, builds a GoogleAds helper for that activity and
 * starts the first load. showLoadedAds shows the ad if one is ready and otherwise runs the action
 * directly. When a shown ad is dismissed or fails to show, the next ad is loaded and then the
 * action runs. The activity and helper are static, so every instance shares them.
 */
package com.app.volumepower.app;

import androidx.appcompat.app.AppCompatActivity;

import com.app.volumepower.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdvertisePlay implements Advertise {

    /**
     * Set by attachActivity; create dereferences it, so it must be non-null first.
     */
    static AppCompatActivity activity;
    static GoogleAds googleAds;
    Action action;

    public void setAction(Action action) {
        this.action = action;
    }

    public static void attachActivity(AppCompatActivity activity) {
        AdvertisePlay.activity = activity;

    }


    public interface Action {
        void onDoAction();
    }

    @Override
    public void create() {


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        googleAds = new GoogleAds(activity);

        googleAds.setAdUnitId(activity.getString(R.string.ads_Interstitial));
        googleAds.makeAdRequest();

        googleAds.setAdListener(new GoogleAds.AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdDismissed() {



                // Preloads the next ad right after dismissal, so a later showLoadedAds can find
                // one ready.
                googleAds.loadAd();

                if(action!=null)
                action.onDoAction();

            }


            @Override
            public void onAdFailedToShow(AdError adError) {
                // A show failure is handled like a dismissal: reload, then run the action.
                onAdDismissed();
            }

            @Override
            public void onAdShow() {

            }
        });
        // Start loading the ad in the background.
        googleAds.loadAd();

    }


    /**
     * Runs the action at once when no ad is ready; otherwise once the ad is closed or fails to show.
     */
    public void showLoadedAds() {

        if (googleAds.isAdReady()) {
            googleAds.show();
        }else
        {
            if(action!=null)
                action.onDoAction();
        }
    }


}
