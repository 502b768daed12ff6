// Stand-in for the Adivery ad SDK (com.adivery:sdk), which no registry here serves: the banner callback;
// every callback does nothing unless overridden.
package com.adivery.sdk;

import android.view.View;

public abstract class AdiveryBannerCallback {
    public void onAdLoaded(View adView) {
    }

    public void onAdLoadFailed(String reason) {
    }
}
