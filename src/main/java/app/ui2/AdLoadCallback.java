/*
 * Receives the result of an interstitial ad load for a BaseActivity. On failure it clears the
 * activity's interstitialAd; on success it stores the ad, turns on immersive mode and shows it. In
 * both cases the continuation given at construction runs first if it is not null, so the caller's
 * next step goes ahead whether or not an ad loaded.
 */
package app.ui2;

import app.runner.ActionRunner;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Callback for interstitial-ad loading. */
public final class AdLoadCallback extends InterstitialAdLoadCallback {

  /** Post-load continuation. */
  public final Runnable callback;

  /** Owning activity. */
  public final BaseActivity owner;

  public AdLoadCallback(BaseActivity baseActivity, ActionRunner actionRunner) {
    owner = baseActivity;
    callback = actionRunner;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    // Clearing the field means later reads of interstitialAd see no ad rather than an older one.
    owner.interstitialAd = null;
    Runnable runnable = callback;
    if (runnable != null) {
      runnable.run();
    }
  }

  @Override
  public final void onAdLoaded(InterstitialAd loadedAd) {
    BaseActivity baseActivity = owner;
    baseActivity.interstitialAd = loadedAd;
    loadedAd.setImmersiveMode(true);
    Runnable runnable = callback;
    if (runnable != null) {
      runnable.run();
    }
    // The continuation runs before show(), and any exception from show() is printed and swallowed,
    // so the content callback below is still attached.
    try {
      InterstitialAd shownAd = baseActivity.interstitialAd;
      if (shownAd != null) {
        shownAd.show(baseActivity);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    InterstitialAd currentAd = baseActivity.interstitialAd;
    FullScreenContentCallback contentCallback = new FullScreenContentCallback() {};
    if (currentAd != null) {
      currentAd.setFullScreenContentCallback(contentCallback);
    }
  }
}
