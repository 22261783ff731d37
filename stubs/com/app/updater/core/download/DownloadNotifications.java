package com.app.updater.core.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import androidx.core.app.NotificationCompat;

/** Stand-in for the maker's in-app updater SDK (not in the tree): the download's progress notification. */
public final class DownloadNotifications {
    private static final String CHANNEL = "updater_download";

    public final Context context;

    public DownloadNotifications(Context context) {
        this.context = context;
    }

    public NotificationCompat.Builder createDownloadingNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Updates", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Downloading the update")
                .setOngoing(true);
    }
}
