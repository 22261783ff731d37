// Stand-in for the maker's old promo library (not in the tree): a banner's exposure (shown,
// hidden, finished) told to the controller's listener as will/did display and close.
package com.yandex.promolib.impl;

import com.yandex.promolib.YPLBannerController;
import com.yandex.promolib.YPLBannerListener;

public final class BannerExposureSynchronizer {
    private final YPLBannerController controller;
    private boolean exposed;

    public BannerExposureSynchronizer(YPLBannerController controller) {
        this.controller = controller;
    }

    public void startExposure() {
        if (!exposed) {
            exposed = true;
            controller.onBannerWillDisplay();
            controller.onBannerDidDisplay();
        }
    }

    public void stopExposure() {
        if (exposed) {
            exposed = false;
            controller.onBannerWillClose(YPLBannerListener.CLOSE_REASON_IGNORED);
            controller.onBannerDidClose(YPLBannerListener.CLOSE_REASON_IGNORED);
        }
    }

    /** The adapter's state: shown or not. */
    public void syncExposure(boolean shown) {
        if (shown) {
            startExposure();
        } else {
            stopExposure();
        }
    }

    public void finishExposure() {
        if (exposed) {
            exposed = false;
            controller.onBannerWillClose(YPLBannerListener.CLOSE_REASON_CLOSED_MANUALLY);
            controller.onBannerDidClose(YPLBannerListener.CLOSE_REASON_CLOSED_MANUALLY);
        }
        controller.onAnnouncementFinished();
    }
}
