package com.app.updater.core.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import unnamed.DownloadCallback;

/**
 * Stand-in for the maker's in-app updater SDK (not in the tree): fetches the update's file from its
 * address into the cache and tells the callback the file, or null when it failed or was stopped.
 */
public final class DownloadTask implements Runnable {
    private final ApkDownloader downloader;
    private final String url;
    private final String appId;
    private final DownloadCallback callback;

    public DownloadTask(ApkDownloader downloader, String url, String appId, DownloadCallback callback) {
        this.downloader = downloader;
        this.url = url;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public void run() {
        File target = downloader.target(appId);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!downloader.cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            callback.onDownloaded(downloader.cancelled ? null : target);
        } catch (IOException e) {
            callback.onDownloaded(null);
        }
    }
}
