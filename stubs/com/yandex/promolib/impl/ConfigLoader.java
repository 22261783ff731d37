package com.yandex.promolib.impl;

import android.content.Context;

import com.yandex.promolib.YPLConfiguration;
import com.yandex.promolib.utils.ConfigUtils;

/**
 * Stand-in for the maker's old promo library's default-config loader (an R8-era name; not in the
 * tree): the app's package, then the app's and device's own values through the library's
 * {@link ConfigUtils#loadYPLConfig}.
 */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static void load(YPLConfiguration config, Context context) {
        config.setPkg(context.getPackageName());
        ConfigUtils.loadYPLConfig(config, context);
    }
}
