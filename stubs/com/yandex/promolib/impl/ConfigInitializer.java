package com.yandex.promolib.impl;

import android.content.Context;

import com.yandex.promolib.YPLConfiguration;

/** Stand-in for the maker's old promo library's config initializer (not in the tree): fills the defaults through ConfigLoader. */
public final class ConfigInitializer {
    private ConfigInitializer() {
    }

    public static void fillConfiguration(YPLConfiguration config, Context context) {
        ConfigLoader.load(config, context);
    }
}
