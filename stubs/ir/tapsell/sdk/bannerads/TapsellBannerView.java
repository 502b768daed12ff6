// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk), which no registry here serves: a banner that shows
// nothing; a load reports no ad available to its event listener.
package ir.tapsell.sdk.bannerads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TapsellBannerView extends FrameLayout {
    private TapsellBannerViewEventListener eventListener;

    public TapsellBannerView(Context context) {
        super(context);
    }

    public TapsellBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(Context context, String zoneId, TapsellBannerType bannerType) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) {
                eventListener.onNoAdAvailable();
            }
        });
    }

    public void setEventListener(TapsellBannerViewEventListener eventListener) {
        this.eventListener = eventListener;
    }
}
