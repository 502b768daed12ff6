// Stand-in for the Adivery ad SDK (com.adivery:sdk), which no registry here serves: a banner request
// reports no fill to its callback, so no banner view is ever made or shown.
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Adivery {
    /**
     * This does nothing here, while the real SDK sets itself up with the app id.
     */
    public static void configure(Application application, String appId) {
    }

    public static void requestBannerAd(Context context, String placementId, BannerType bannerType, AdiveryBannerCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoadFailed("No fill."));
    }
}
