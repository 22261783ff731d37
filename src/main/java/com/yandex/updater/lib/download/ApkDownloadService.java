/*
 * Runs an APK download as a foreground service driven by ACTION_START and ACTION_STOP intents. The
 * DownloadController built in onCreate holds the shared state: the last action seen, the
 * notifications, the downloader and the service. A start posts a progress notification, promotes
 * the service to the foreground with it and submits a DownloadTask, keeping its Future; a stop
 * cancels that Future, marks the downloader cancelled and removes the notification.
 */
package com.yandex.updater.lib.download;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.app.updater.core.download.ApkDownloader;
import com.app.updater.core.download.DownloadController;
import com.app.updater.core.download.DownloadNotifications;
import com.app.updater.core.download.DownloadTask;

import java.util.Objects;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DownloadCallback;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public final class ApkDownloadService extends Service {

    /**
     * Set in onCreate; onStartCommand throws if it is still unset.
     */
    public DownloadController controller;

    public static final void start(Context context, String url, String appId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intent intent = new Intent(context, ApkDownloadService.class);
        intent.setAction("ACTION_START");
        intent.putExtra("url", url);
        intent.putExtra("app_id", appId);

        // From API 26 a background start must go through startForegroundService, and Android then
        // requires a prompt startForeground call, which the ACTION_START branch makes.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        controller = new DownloadController(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadController controller = this.controller;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
        }
        if (intent != null) {
            String action = intent.getAction();
            if (action == null) {
                throw new IllegalStateException("No action");
            }
            // Repeated commands with the same action are ignored
            if (!Intrinsics.areEqual(action, controller.lastAction)) {
                // Because lastAction is stored before the action is matched, a second ACTION_START
                // is dropped until another action such as ACTION_STOP arrives; an unknown action
                // is stored but does nothing else.
                controller.lastAction = action;
                if (Intrinsics.areEqual(action, "ACTION_START")) {
                    String url = intent.getStringExtra("url");
                    if (url == null) {
                        throw new IllegalStateException("No url");
                    }
                    String appId = intent.getStringExtra("app_id");
                    if (appId == null) {
                        throw new IllegalStateException("No appId");
                    }
                    DownloadNotifications factory = controller.notifications;
                    NotificationCompat.Builder builder = factory.createDownloadingNotification();
                    // Max 100, current 0, indeterminate: the bar shows activity without a
                    // percentage.
                    builder.setProgress(100, 0, true);
                    Notification notification = builder.build();
                    Intrinsics.checkNotNullExpressionValue(notification, "createDownloadingNotific\u2026\n                .build()");
                    Context context = factory.context;
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                    // Clears notification 1293418, then posts under 1293417, the same id passed to
                    // startForeground, so the foreground notification is the one just built.
                    notificationManager.cancel(null, 1293418);
                    notificationManager.notify(1293417, notification);
                    controller.service.startForeground(1293417, notification);
                    ApkDownloader downloader = controller.downloader;
                    DownloadCallback callback = new DownloadCallback(0, controller);
                    Objects.requireNonNull(downloader);
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(appId, "appId");
                    Intrinsics.checkNotNullParameter(callback, "callback");
                    // Reset before submitting so a cancel left by an earlier stop does not carry
                    // into the new download.
                    downloader.cancelled = false;
                    downloader.future = downloader.executors.getExecutor().submit(new DownloadTask(downloader, url, appId, callback));
                } else if (Intrinsics.areEqual(action, "ACTION_STOP")) {
                    controller.stop();
                    ApkDownloader downloader = controller.downloader;
                    downloader.cancelled = true;
                    Future future = downloader.future;
                    if (future != null) {
                        // cancel(true) also interrupts the task's thread if it is running; the
                        // Future is then dropped so a later stop has nothing to cancel.
                        future.cancel(true);
                    }
                    downloader.future = null;
                    Context context = controller.notifications.context;
                    NotificationManagerCompat.from(context).cancel(null, 1293417);
                }
            }
        }
        // If the process is killed, Android does not recreate the service to redeliver the
        // command.
        return START_NOT_STICKY;
    }
}
