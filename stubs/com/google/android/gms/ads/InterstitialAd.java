// Stand-in for the AdMob SDK, which no registry here serves: a full-screen ad that can be shown
// once after it has loaded; showing it only writes its ad unit id to the log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private final Context context;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads with no id set, unlike the real SDK, which throws.
     */
    public void loadAd(AdRequest request) {
        request.load(context, new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("InterstitialAd", "Shown: " + adUnitId);
        }
    }
}
