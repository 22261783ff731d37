package com.app.updater.core.config;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the maker's in-app updater SDK (not in the tree): whether updates are on, and where its tasks run. */
public final class UpdaterConfig {
    public final boolean enabled;
    public final TaskExecutors executors = new TaskExecutors();

    public UpdaterConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class TaskExecutors {
        private final Executor executor = Executors.newSingleThreadExecutor();

        public Executor getExecutor() {
            return executor;
        }
    }
}
