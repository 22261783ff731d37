package com.app.updater.core.download;

import android.content.Context;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the maker's in-app updater SDK (not in the tree): runs a download on its own
 * thread into the app's cache; a stop sets {@code cancelled} and the task gives up.
 */
public final class ApkDownloader {
    public volatile boolean cancelled;
    public Future<?> future;
    public final DownloadExecutors executors = new DownloadExecutors();
    final Context context;

    public ApkDownloader(Context context) {
        this.context = context;
    }

    File target(String appId) {
        return new File(context.getCacheDir(), appId + ".apk");
    }

    /** The downloader's thread. */
    public static final class DownloadExecutors {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public ExecutorService getExecutor() {
            return executor;
        }
    }
}
