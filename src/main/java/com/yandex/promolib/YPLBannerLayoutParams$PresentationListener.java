package com.yandex.promolib;

import android.os.Bundle;

public interface YPLBannerLayoutParams$PresentationListener {
    boolean isAbleToAnnouncements(BannerDescription bannerDescription);

    /**
     * Receives the banner's extras and returns layout parameters.
     */
    YPLBannerLayoutParams onPreStartPresentation(Bundle bannerExtras);
}
