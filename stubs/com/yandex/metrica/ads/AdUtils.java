package com.yandex.metrica.ads;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): its helpers: a null check, a view's and the screen's bounds, and the ad actions an ad page asks for (not run here: the SDK's actions are not rebuilt). */
final class AdUtils {
    private AdUtils() {
    }

    static boolean isNull(Object value) {
        return value == null;
    }

    static Rect getViewRect(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    static AdActionHandle performAction(Context context, Rect rect, AdPlacement placement, Bundle extras,
                                        String actions, int viewType) {
        return null;
    }

    static void stopAction(AdActionHandle action) {
        if (action != null) {
            action.stop();
        }
    }
}
