package com.yandex.promolib.impl;

import android.content.Context;

/**
 * Stand-in for the maker's old promo library (not in the tree): notes in the app's preferences
 * which package hosts a running promo service.
 */
public final class PackageRegistry {
    static final String PREFERENCES = "ypl_packages";

    private PackageRegistry() {
    }

    public static void register(Context context, String packageName) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putLong(packageName, System.currentTimeMillis()).apply();
    }
}
