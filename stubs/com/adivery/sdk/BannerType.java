// Stand-in for the Adivery ad SDK (com.adivery:sdk), which no registry here serves: the banner sizes.
package com.adivery.sdk;

public enum BannerType {
    BANNER, LARGE_BANNER
}
