// Stand-in for the maker's old promo library (not in the tree): an ad service is not rebuilt, so
// no banner view is made and every announcement fails as invalid banner data.
package com.yandex.promolib.view;

import com.yandex.promolib.YPLBannerController;

public final class BannerViewFactory {
    private BannerViewFactory() {
    }

    public static BannerAdapter create(YPLBannerController controller) {
        return null;
    }
}
