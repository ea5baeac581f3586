package com.talrator.media.twospark;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the interstitial ad of the screen that creates it, and shows it once it has loaded.
 */
public class permion_ads {

    /**
     * Set by the screen before LoadInterstitial.
     */
    public String ADMOB_INTERSTITIAL_ID;
    private InterstitialAd interstitial;

    public permion_ads(Activity activity) {
        interstitial = new InterstitialAd(activity);
    }

    public void LoadInterstitial() {
        // The id is read only here, so setting ADMOB_INTERSTITIAL_ID after this call does not
        // change this load.
        interstitial.setAdUnitId(ADMOB_INTERSTITIAL_ID);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    // An interstitial that has not loaded yet is not shown.
    public void ShowInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
