// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), which no registry here serves:
// the banner listener; every callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The older SDKs' callback for a tap that leaves the app. */
    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
