/*
 * Startup screen that loads remote configuration and then hands over to permion1. onCreate sets
 * the font, prepares the intent and the retry button, then calls ConnectionFirebase. That method
 * fetches Remote Config from a Runnable posted to a handler. On success it activates the values
 * and copies the banner id and the six interstitial ids into the static fields of les_ids_permion,
 * then starts permion1, which reads them in its own onCreate. On failure it makes the retry button
 * visible, and that button runs the same fetch again.
 */
package com.talrator.media.twospark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.richsoft.selectorlibrary.SelectorButton;

public class permion0 extends Activity{

    SelectorButton resetButton;
    /**
     * Set to true only in the success branch of the fetch callback, and back to false on failure.
     */
    Boolean dataFetch = false;
    /**
     * Values fetched within this many seconds are reused, so relaunches and retries within the
     * hour are not throttled by the server.
     */
    long cacheExpiration=3600;
    /**
     * Built once in onCreate and reused, so every successful fetch starts the same permion1
     * target.
     */
    Intent intent;

    /**
     * Obtained in onCreate before the first ConnectionFirebase call, which dereferences it inside
     * the posted Runnable.
     */
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permion0);


        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AGENCYR.TTF");//loading font
        TextView txt = findViewById(R.id.loading);
        txt.setTypeface(tf);

        intent = new Intent(getApplicationContext(), permion1.class);

        resetButton= findViewById(R.id.connection);
        resetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //retry fetching data from Firebase
                ConnectionFirebase();
            }
        });

        //Default initial load
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        ConnectionFirebase();
    }

    public void  ConnectionFirebase(){


        // The handler is created on the calling thread, which is the UI thread for both onCreate
        // and the retry click, so the Runnable runs there. With a delay of 0 ms the fetch begins
        // as soon as the current message, such as onCreate, has returned.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                mFirebaseRemoteConfig.fetch(cacheExpiration)
                        .addOnCompleteListener(permion0.this, new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    // Fetched values take effect only after activation, so the
                                    // getString calls below must come after this line.
                                    mFirebaseRemoteConfig.activateFetched();
                                    dataFetch = true;
                                    //Reference ID
                                    les_ids_permion.bperm_id=mFirebaseRemoteConfig.getString("bann_spack2");

                                    // If a key is missing, getString returns an empty string.
                                    les_ids_permion.inperm_1=mFirebaseRemoteConfig.getString("inter1_spack2");
                                    les_ids_permion.inperm_2=mFirebaseRemoteConfig.getString("inter2_spack2");
                                    les_ids_permion.inperm_3=mFirebaseRemoteConfig.getString("inter3_spack2");
                                    les_ids_permion.inperm_4=mFirebaseRemoteConfig.getString("inter4_spack2");
                                    les_ids_permion.inperm_5=mFirebaseRemoteConfig.getString("inter5_spack2");
                                    les_ids_permion.inperm_6=mFirebaseRemoteConfig.getString("inter6_spack2");


                                    if (dataFetch == true) {
                                        startActivity(intent);
                                    }

                                } else {
                                    dataFetch = false;
                                    // Apart from onCreate, this button's click is the only caller
                                    // of ConnectionFirebase, so it is how the user retries after a
                                    // failed fetch.
                                    resetButton.setVisibility(View.VISIBLE);

                                    Toast.makeText(permion0.this, "Please connect to the Internet!", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        }, 0000);
    }
}
