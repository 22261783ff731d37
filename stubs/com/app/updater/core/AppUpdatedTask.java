package com.app.updater.core;

/**
 * Stand-in for the maker's in-app updater SDK (not in the tree): the work after the app was
 * replaced by an update; the update service's downloads are not here, so nothing is left to do.
 */
public final class AppUpdatedTask implements Runnable {
    private final UpdateManager updateManager;

    public AppUpdatedTask(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void run() {
    }
}
