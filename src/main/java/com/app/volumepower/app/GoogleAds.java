/*
 * Loads and shows one interstitial ad for an activity and reports each stage to one listener.
 * Callers set the listener, call makeAdRequest, then loadAd. A successful load stores the ad and
 * attaches full-screen callbacks. show displays the stored ad, which is cleared once it shows or
 * fails to show, so each loaded ad is shown at most once.
 */
package com.app.volumepower.app;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class GoogleAds {
    public interface AdListener {
        void onAdLoaded();
        void onAdFailedToLoad();
        void onAdDismissed();
        void onAdFailedToShow(AdError adError);
        void onAdShow();
    }

    String adUnit="ca-app-pub-3940256099942544/1033173712";
    AdRequest adRequest;
    AdListener adListener;
    private InterstitialAd mInterstitialAd;
    private boolean adReady = false;

    Activity activity;
    public GoogleAds(Activity activity) {

        this.activity=activity;
    }


    public void setAdUnitId(String adUnitId)
    {
        this.adUnit=adUnitId;
    }
    public void setAdListener(AdListener adListener)
    {
        this.adListener=adListener;
    }

    public void makeAdRequest() {

        adRequest = new AdRequest.Builder().build();
    }

    public void loadAd()
    {
        // makeAdRequest and setAdListener must run first, because the request is passed as is and
        // every callback calls the listener with no null check.
        InterstitialAd.load(activity,adUnit, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                adListener.onAdLoaded();
                // The flag is set after the listener is told, so isAdReady still returns false
                // inside the listener's onAdLoaded.
                adReady = true;
                addFullScreenContentCallbacks();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
                adListener.onAdFailedToLoad();
            }
        });
    }

    private void addFullScreenContentCallbacks() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                adListener.onAdDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                mInterstitialAd = null;
                adListener.onAdFailedToShow(adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                mInterstitialAd = null;
                adListener.onAdShow();
            }
        });
    }

    public void show()
    {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }
    }

    public boolean isAdReady() {

        // adReady is never reset, so after a show or a failed show only the cleared reference
        // makes this return false.
        return adReady && mInterstitialAd != null;
    }
}
