package app.ui2;

import android.os.RemoteException;

import app.runner.ActionRunner;
import d4.b_2;

import com.google.android.gms.internal.ads.O9;

/** Callback for interstitial-ad loading. */
public final class AdLoadCallback extends b_2 {

  /** Post-load continuation. */
  public final Runnable callback;

  /** Owning activity. */
  public final BaseActivity owner;

  public AdLoadCallback(BaseActivity baseActivity, ActionRunner actionRunner) {
    owner = baseActivity;
    callback = actionRunner;
  }

  /**
   * The stored ad is cleared and the continuation still runs, so callers proceed on both failure
   * and success.
   */
  @Override
  public final void b(R3.i_2 loadAdError) {
    owner.adapter = null;
    Runnable runnable = callback;
    if (runnable != null) {
      runnable.run();
    }
  }

  @Override
  public final void d(Object obj) {
    d4.a_2 loadedAd = (d4.a_2) obj;
    BaseActivity baseActivity = owner;
    // The ad is stored before the continuation runs so that the continuation can see it.
    baseActivity.adapter = loadedAd;
    O9 interstitial = (O9) loadedAd;
    interstitial.getClass();
    try {
      Y3.K_2 adManager = interstitial.c;
      if (adManager != null) {
        adManager.u2(true);
      }
    } catch (RemoteException e) {
      // RemoteException is only logged, and loading continues.
      c4.j_2.k("#007 Could not call remote method.", e);
    }
    // The continuation runs before the ad is shown.
    Runnable runnable = callback;
    if (runnable != null) {
      runnable.run();
    }
    try {
      // The ad is re-read from the activity because the continuation may have replaced or cleared
      // it. Errors while showing are only printed.
      d4.a_2 shownAd = baseActivity.adapter;
      if (shownAd != null) {
        shownAd.b(baseActivity);
      }
    } catch (Exception e2) {
      e2.printStackTrace();
    }
    d4.a_2 currentAd = baseActivity.adapter;
    AdContentCallback contentCallback = new AdContentCallback();
    // The current ad must be an O9 for the cast to succeed.
    O9 currentInterstitial = (O9) currentAd;
    currentInterstitial.getClass();
    try {
      Y3.K_2 currentManager = currentInterstitial.c;
      if (currentManager != null) {
        currentManager.V3(new Y3.s_2(contentCallback));
      }
    } catch (RemoteException e3) {
      c4.j_2.k("#007 Could not call remote method.", e3);
    }
  }
}
