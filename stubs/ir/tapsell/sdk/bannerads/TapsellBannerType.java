// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk), which no registry here serves: the banner sizes.
package ir.tapsell.sdk.bannerads;

public enum TapsellBannerType {
    BANNER_320x50, BANNER_320x100
}
