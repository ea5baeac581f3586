/*
 * Fourth screen of the chain, following the permion1 flow with the fourth interstitial id and the
 * banner4 view. It sets the spinner time, has permion_ads load the interstitial, adds a smart
 * banner with the shared banner id, and shows a spinner that a background thread dismisses after
 * that time. Next opens permion5 and calls ShowInterstitial, but only after the banner has loaded;
 * before that it shows a toast.
 */
package com.talrator.media.twospark;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.richsoft.selectorlibrary.SelectorButton;

public class permion4 extends Activity {

    private ProgressDialog progressBar;
    private int time;
    permion_ads controlAds;
    /**
     * Only onAdLoaded sets this to true, so if the banner fails to load, Next keeps showing the
     * toast.
     */
    boolean loadBanner=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permion4);


        controlAds=new permion_ads(this);
        // The helper receives the id before LoadInterstitial is called.
        controlAds.ADMOB_INTERSTITIAL_ID=les_ids_permion.inperm_4;
        // 'c' as the first character gives 5000 ms, anything else or an empty id 3000 ms.
        if(!les_ids_permion.inperm_4.startsWith("c")){time=3000;}else{time=5000;}
        controlAds.LoadInterstitial();



        final View adContainer = findViewById(R.id.banner4);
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
        // Back can dismiss the spinner ahead of the timer thread.
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait while data is loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        // time is set before the thread starts, so an id starting with 'c' holds the spinner for
        // 5000 ms and any other id for 3000 ms.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {

                    // If the thread is interrupted, the spinner is dismissed early.
                    e.printStackTrace();
                }
                progressBar.dismiss();
            }
        }).start();

        SelectorButton nextButton = findViewById(R.id.start);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(loadBanner==true){
                    Intent i = new Intent(permion4.this, permion5.class);
                    // permion5 is started first and ShowInterstitial is called afterwards, both
                    // only inside this branch.
                    startActivity(i);
                    controlAds.ShowInterstitial();
                }else{
                    Toast.makeText(permion4.this, "Please connect to the Internet!", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
