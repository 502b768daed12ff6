// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), which no registry here serves:
// the callback of a full-screen ad; every callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
