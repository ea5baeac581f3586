/*
 * Drives the screens permion1 to permion7 under Robolectric and checks how each opens the next,
 * which interstitial it shows, how it behaves offline and when its loading dialog closes. Before
 * each test the shared ad unit ids in les_ids_permion are set to the values permion0 stores from
 * remote config, and single tests override one of them before opening a screen. A show is observed
 * through the log tag InterstitialAd, where InterstitialAd.show writes "Shown: " and the unit id.
 * The open and press helpers idle the main looper, so ad loads posted by AdRequest.load finish
 * before anything is asserted.
 */
package com.talrator.media.twospark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Expected both as a toast on permion1 and as a snackbar on permion6.
     */
    private static final String NO_INTERNET = "Please connect to the Internet!";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void idsAsPermion0StoresThem() {
        les_ids_permion.bperm_id = "ca-banner";
        les_ids_permion.inperm_1 = "ca-inter1";
        les_ids_permion.inperm_2 = "ca-inter2";
        les_ids_permion.inperm_3 = "ca-inter3";
        les_ids_permion.inperm_4 = "ca-inter4";
        les_ids_permion.inperm_5 = "ca-inter5";
        les_ids_permion.inperm_6 = "ca-inter6";
    }

    /**
     * The intent needs an explicit component; the class named there is built through setup, then
     * the looper is idled so posted ad loads and dialogs have run.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Presses the screen's button and gives back the intent it started, if any. */
    private static Intent press(Activity screen, int button) {
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the click started no activity, which the offline test relies on.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachScreenOpensTheNextAndShowsItsInterstitial() throws Exception {
        Intent intent = new Intent(context, permion1.class);
        for (int i = 1; i <= 6; i++) {
            // The button id differs by screen: strt on permion1, next on permion2, start from
            // permion3 on, so i=3 presses R.id.start.
            intent = press(open(intent), i == 1 ? R.id.strt : i == 2 ? R.id.next : R.id.start);
            assertEquals("com.talrator.media.twospark.permion" + (i + 1), intent.getComponent().getClassName());
            // Each screen adds one log entry in order, so entry i-1 belongs to screen i; for i=2
            // it must read "Shown: ca-inter2", the id set in inperm_2.
            assertEquals("Shown: ca-inter" + i, ShadowLog.getLogsForTag("InterstitialAd").get(i - 1).msg);
        }
        ViewGroup content = open(intent).findViewById(android.R.id.content);
        // The text is the first child of the root view of the permion7 layout.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("All done", text.getText().toString());
    }

    @Test
    public void aBlankInterstitialIdStillOpensTheScreenAndTheNext() throws Exception {
        // InterstitialAd keeps the blank id and loads it like any other, so only the navigation is
        // checked.
        les_ids_permion.inperm_1 = "";
        assertEquals(permion2.class.getName(), press(open(new Intent(context, permion1.class)), R.id.strt).getComponent().getClassName());
    }

    @Test
    public void withoutNetworkTheBannerFailsAndTheButtonOnlyWarns() throws Exception {
        // With no active network, AdRequest.load reports ERROR_CODE_NETWORK_ERROR, so no
        // interstitial loads and the log stays empty.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertNull(press(open(new Intent(context, permion1.class)), R.id.strt));
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());

        Activity last = open(new Intent(context, permion6.class));
        assertNull(press(last, R.id.start));
        TextView snackbar = last.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(NO_INTERNET, snackbar.getText().toString());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void spinnerClosesByItselfAfterFiveSecondsForAnIdStartingWithCElseThree() throws Exception {
        // An id without the leading "c" should give permion2 the three-second delay, while
        // permion1 keeps "ca-inter1" and five seconds.
        les_ids_permion.inperm_2 = "test-inter2";
        long start = System.currentTimeMillis();
        open(new Intent(context, permion1.class));
        Dialog five = ShadowDialog.getLatestDialog();
        open(new Intent(context, permion2.class));
        Dialog three = ShadowDialog.getLatestDialog();
        assertTrue(five.isShowing() && three.isShowing());

        // The three-second dialog is checked first because it closes first; both times count from
        // start, taken before either screen opened.
        assertTrue(closedAfter(three, start) >= 3000);
        assertTrue(five.isShowing());
        assertTrue(closedAfter(five, start) >= 5000);
    }

    /**
     * Polls every 20 ms and idles the looper so the posted close can run; after 8000 ms it stops
     * and the assertFalse fails.
     */
    private static long closedAfter(Dialog dialog, long start) throws InterruptedException {
        while (dialog.isShowing() && System.currentTimeMillis() - start < 8000) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isShowing());
        return System.currentTimeMillis() - start;
    }
}
