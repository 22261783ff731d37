package com.app.updater.core;

import android.content.Context;

import com.app.updater.core.config.UpdaterConfig;

/**
 * Stand-in for the maker's in-app updater SDK (not in the tree; its update service is not here):
 * the shared updater and its manager. Without a config, updates are off.
 */
public final class Updater {
    public static Updater instance;

    public final UpdateManager updateManager;

    public Updater(Context context, UpdaterConfig config) {
        updateManager = new UpdateManager(config != null ? config : new UpdaterConfig(false));
    }
}
