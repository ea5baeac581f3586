package com.talrator.media.twospark;

import android.app.Activity;
import android.os.Bundle;

/**
 * Last screen, opened by permion6; it ends the chain.
 */
public class permion7 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts no other screen, so StartApp's loop stops here.
        setContentView(R.layout.permion7);
    }
}
