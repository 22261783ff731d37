package com.yandex.promolib.service;

import android.content.Context;

import com.yandex.promolib.YPLConfiguration;

/**
 * Stand-in for the maker's old promo library (not in the tree): an app that a campaign task runs
 * for: its context, package, configuration and the screen it reported (null until it did).
 */
public final class BoundItem {
    private final Context baseContext;
    private final String packageName;
    private final YPLConfiguration config;
    private InternalConfig internalConfig;

    public BoundItem(Context baseContext, String packageName, YPLConfiguration config) {
        this.baseContext = baseContext;
        this.packageName = packageName;
        this.config = config;
    }

    public Context getBaseContext() {
        return baseContext;
    }

    public String getPackageName() {
        return packageName;
    }

    public YPLConfiguration getConfig() {
        return config;
    }

    public InternalConfig getInternalConfig() {
        return internalConfig;
    }
}
