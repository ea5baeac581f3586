// Stand-in for the AdMob SDK, which no registry here serves: the banner sizes.
package com.google.android.gms.ads;

public final class AdSize {

    /** As wide as the screen, its height set by the banner. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
