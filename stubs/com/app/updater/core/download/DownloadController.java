package com.app.updater.core.download;

import android.app.Service;

/**
 * Stand-in for the maker's in-app updater SDK (not in the tree): the download service's
 * controller, holding its last command, notifications and downloader. Stopping ends the service.
 */
public final class DownloadController {
    public String lastAction;
    public final Service service;
    public final DownloadNotifications notifications;
    public final ApkDownloader downloader;

    public DownloadController(Service service) {
        this.service = service;
        this.notifications = new DownloadNotifications(service);
        this.downloader = new ApkDownloader(service);
    }

    public void stop() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        service.stopSelf();
    }
}
