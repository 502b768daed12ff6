/*
 * Full-screen ad callback that writes back into the BaseActivityM that created it. When the ad is
 * dismissed, fails to show or appears, it clears the owner's interstitialAd and closes the owner's
 * progressDialog if one exists.
 */
package com.jalvotia.entertainment.kids_fruit;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissCallback extends FullScreenContentCallback {

    private final BaseActivityM owner;

    public AdDismissCallback(BaseActivityM activity) {
        this.owner = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.interstitialAd = null;

        if (owner.progressDialog != null){
            owner.progressDialog.dismiss();
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        owner.interstitialAd = null;

        if (owner.progressDialog != null){
            owner.progressDialog.dismiss();
        }

    }

    /**
     * Here the field is cleared as soon as the ad appears, not after dismissal, so
     * showInterstitial on the owner finds no ad from that moment on.
     */
    @Override
    public void onAdShowedFullScreenContent() {

        if (owner.progressDialog != null){
            owner.progressDialog.dismiss();
        }

        owner.interstitialAd = null;
    }

}
