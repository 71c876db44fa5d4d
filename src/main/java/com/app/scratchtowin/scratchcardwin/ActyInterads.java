/*
 * Application subclass that keeps a static reference to itself and owns a single Audience Network
 * interstitial used by the other screens. onCreate stores the instance, initialises the SDK and
 * starts the first load. The listener sets adFailed on an error, clears it once an ad loads, and
 * reloads after each dismissal. Callers read adFailed to choose between loadAd and showAd. showAd
 * shows only a loaded ad, and reloads instead when that ad has been invalidated.
 */
package com.app.scratchtowin.scratchcardwin;

import android.app.Application;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class ActyInterads extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the Application is created.
     */
    public static ActyInterads instance;

    public boolean adFailed = false;

    public static synchronized ActyInterads getInstance() {
        return instance;
    }

    public InterstitialAd interstitialAd;
    public InterstitialAdListener adListener;


    /**
     * Does nothing if no ad exists yet or the current one has not finished loading.
     */
    public void showAd(){
        if(interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
            } else {
                interstitialAd.show();
            }
        }
    }

    public void loadAd(){

        // Each call replaces both the ad object and its listener.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                adFailed = true;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                adFailed = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());


    }




    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AudienceNetworkAds.initialize(this);
        loadAd();
    }

}
