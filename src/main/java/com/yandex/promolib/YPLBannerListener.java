/*
 * Receives events for a banner being shown; the close methods get one of the CLOSE_REASON codes,
 * and a failed display gets a DisplayFailReason.
 */
package com.yandex.promolib;

public interface YPLBannerListener {

    int CLOSE_REASON_CLOSED_MANUALLY = 1;
    int CLOSE_REASON_FOLLOWED_LINK = 2;
    int CLOSE_REASON_IGNORED = 3;
    int CLOSE_REASON_IGNORED_AFTER_TIMEOUT = 4;

    boolean onBannerClick(BannerDescription bannerDescription, String target);
    void onBannerDidClose(BannerDescription bannerDescription, int reason);
    void onBannerDidDisplay(BannerDescription bannerDescription);
    void onBannerFailedToDisplay(DisplayFailReason reason);
    void onBannerWillClose(BannerDescription bannerDescription, int reason);
    void onBannerWillDisplay(BannerDescription bannerDescription);
}
