package com.app.updater.core;

import com.app.updater.core.config.UpdaterConfig;

/** Stand-in for the maker's in-app updater SDK (not in the tree): holds the updater's config. */
public final class UpdateManager {
    public final UpdaterConfig config;

    UpdateManager(UpdaterConfig config) {
        this.config = config;
    }
}
