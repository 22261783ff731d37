package com.yandex.metrica.ads;

import android.content.Context;

/** Stand-in for the maker's old ad SDK (an ad service, not rebuilt): the screen's width and the width of an expandable ad's close area (a 48 dp touch target). */
final class ScreenUtils {
    private ScreenUtils() {
    }

    static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    static int getCloseAreaWidth(Context context) {
        return Math.round(48 * context.getResources().getDisplayMetrics().density);
    }
}
