// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk), which no registry here serves: the banner events.
package ir.tapsell.sdk.bannerads;

public interface TapsellBannerViewEventListener {
    void onNoAdAvailable();

    void onNoNetwork();

    void onError(String message);

    void onRequestFilled();

    void onHideBannerView();
}
