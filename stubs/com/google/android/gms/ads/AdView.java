// Stand-in for the AdMob SDK, which no registry here serves: a banner that, once loaded, shows a
// solid bar with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /** The one size served, the smart banner, is as wide as its container. */
    public void setAdSize(AdSize size) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The stand-in serves every ad unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads even if no size or id was set, unlike the real AdView, which throws.
     */
    public void loadAd(AdRequest request) {
        request.load(getContext(), new AdListener() {
            @Override
            public void onAdLoaded() {
                setText("Ad");
                setGravity(Gravity.CENTER);
                setTextColor(Color.BLACK);
                setBackgroundColor(Color.YELLOW);
                setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (listener != null) {
                    listener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }
}
