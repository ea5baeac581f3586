// Stand-in for the AdMob SDK and its ad service, which can't be had here: a request loads an ad
// whenever the device has a connected network, and fails with a network error otherwise.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    /** Tells the target later, on the main thread, whether the ad has loaded. */
    void load(final Context context, final AdListener target) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivity.getActiveNetworkInfo();
                // Every ad unit id loads when connected, unlike the real SDK, which can still
                // fail.
                if (network != null && network.isConnected()) {
                    target.onAdLoaded();
                } else {
                    target.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
