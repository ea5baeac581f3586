/*
 * Second screen of the chain, with the same flow as permion1 but using the second interstitial id
 * and the banner2 and txt2 views. onCreate chooses the spinner time, has permion_ads load the
 * interstitial, adds a smart banner with the shared banner id, and shows a spinner that a
 * background thread closes after that time. Next leads to permion3 and calls ShowInterstitial, but
 * only after the banner has loaded; otherwise a toast asks for a connection.
 */
package com.talrator.media.twospark;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.richsoft.selectorlibrary.SelectorButton;

public class permion2 extends Activity {

    private ProgressDialog progressBar;
    private int time;
    permion_ads controlAds;
    /**
     * Written only by onAdLoaded; while it is still false, Next shows the toast instead of moving
     * on.
     */
    boolean loadBanner=false; TextView txt2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permion2);

        controlAds=new permion_ads(this);
        // Assigned before LoadInterstitial is called on the helper.
        controlAds.ADMOB_INTERSTITIAL_ID=les_ids_permion.inperm_2;
        // 'c' as the first character gives 5000 ms, anything else or an empty id 3000 ms.
        if(!les_ids_permion.inperm_2.startsWith("c")){time=3000;}else{time=5000;}
        controlAds.LoadInterstitial();

        final View adContainer = findViewById(R.id.banner2);
        AdView mAdView=new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(les_ids_permion.bperm_id);
        ((RelativeLayout)adContainer).addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override public void onAdLoaded() {loadBanner=true;}
            @Override public void onAdFailedToLoad(int errorCode) {}
            @Override public void onAdOpened() {}
            @Override public void onAdClosed() {}
            @Override public void onAdLeftApplication() {}
        });

        progressBar = new ProgressDialog(this);
        // Back can dismiss the spinner before the timer thread reaches dismiss.
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait while data is loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        // time is already set when the thread starts, so an id starting with 'c' keeps the spinner
        // up for 5000 ms and any other id for 3000 ms.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {

                    // After an interrupt the spinner is dismissed early rather than left open.
                    e.printStackTrace();
                }
                progressBar.dismiss();
            }
        }).start();

        // Throws at runtime if the font file is missing from assets.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AGENCYR.TTF");//loading font
        txt2= findViewById(R.id.txt2);
        txt2.setTypeface(tf);

        SelectorButton nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loadBanner==true){
                    Intent i = new Intent(permion2.this, permion3.class);
                    // The next screen is started before ShowInterstitial is called, and both
                    // happen only inside this branch.
                    startActivity(i);
                    controlAds.ShowInterstitial();
                }else{
                    Toast.makeText(permion2.this, "Please connect to the Internet!", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
