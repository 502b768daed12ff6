// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads), which no registry here serves:
// the result of MobileAds.initialize.
package com.google.android.gms.ads.initialization;

/**
 * There is no getAdapterStatusMap here, unlike AdMob's interface.
 */
public interface InitializationStatus {
}
