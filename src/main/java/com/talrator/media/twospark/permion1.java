/*
 * First ad screen in the chain that permion0 starts. onCreate picks a spinner time from the first
 * interstitial id, asks a permion_ads helper to load that interstitial, adds a smart banner with
 * the shared banner id, and shows a spinner that a background thread dismisses once the chosen
 * time has passed. The Next button opens permion2 and calls ShowInterstitial, but only after the
 * banner has reported a load; until then it shows a toast.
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

public class permion1 extends Activity {

    private ProgressDialog progressBar;
    private int time;
    permion_ads controlAds;
    /**
     * loadBanner becomes true only from onAdLoaded. A failed banner leaves it false, so the Next
     * button keeps showing the toast.
     */
    boolean loadBanner=false; TextView txt1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permion1);


        controlAds=new permion_ads(this);
        // The id is handed to the helper before LoadInterstitial is called.
        controlAds.ADMOB_INTERSTITIAL_ID=les_ids_permion.inperm_1;
        // The first character of the id sets the spinner time: 5000 ms if it is 'c', otherwise
        // 3000 ms, as for an empty id.
        if(!les_ids_permion.inperm_1.startsWith("c")){time=3000;}else{time=5000;}
        controlAds.LoadInterstitial();


        final View adContainer = findViewById(R.id.banner1);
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
        // Cancelable, so the user can close the spinner with Back before the thread does.
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait while data is loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        // The thread is started after time is assigned, so it sleeps for the chosen value, for
        // example 5000 ms when the id begins with 'c'.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {

                    // An interrupt ends the sleep early, and the spinner is still dismissed below.
                    e.printStackTrace();
                }
                progressBar.dismiss();
            }
        }).start();

        // createFromAsset throws if the font file is absent from assets.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AGENCYR.TTF");//loading font
        txt1= findViewById(R.id.text1);
        txt1.setTypeface(tf);

        SelectorButton nextButton = findViewById(R.id.strt);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loadBanner==true){
                    Intent i = new Intent(permion1.this, permion2.class);
                    // startActivity comes before ShowInterstitial, so in this branch the next
                    // screen is launched whatever the helper does.
                    startActivity(i);
                    controlAds.ShowInterstitial();
                }else{
                    Toast.makeText(permion1.this, "Please connect to the Internet!", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
