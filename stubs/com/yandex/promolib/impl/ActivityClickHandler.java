// Stand-in for the maker's old promo library (not in the tree): a banner click asks the banner's
// listener, then opens the banner's target unless the listener took the click.
package com.yandex.promolib.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.promolib.YPLBannerController;
import com.yandex.promolib.YPLBannerListener;

public final class ActivityClickHandler implements ClickHandler {
    private final Context context;
    private final YPLBannerController controller;

    public ActivityClickHandler(Context context, YPLBannerController controller) {
        this.context = context;
        this.controller = controller;
    }

    @Override
    public void handle() {
        String target = controller.getBannerData().getTargetUrl();
        YPLBannerListener listener = controller.getBannerListener().get();
        if (target == null || (listener != null && listener.onBannerClick(controller.getBannerDescription(), target))) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            PromoLog.debug("ActivityClickHandler", "No activity for " + target);
        }
    }
}
