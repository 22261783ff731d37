/*
 * Reacts to the package-replaced broadcast that Android sends after this app is updated. It gets
 * or creates the process-wide Updater, and if that updater's config is enabled, it queues an
 * AppUpdatedTask on the config's executor so the work runs outside onReceive.
 */
package com.yandex.updater.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.updater.core.AppUpdatedTask;
import com.app.updater.core.UpdateManager;
import com.app.updater.core.Updater;
import com.app.updater.core.config.UpdaterConfig;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdatedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            return;
        }

        Intrinsics.checkNotNullParameter(context, "context");
        // Lazily create the shared updater instance
        Updater instance = Updater.instance;
        // Double-checked creation: the second read inside the lock on the Updater class stops two
        // concurrent receivers from building two Updater instances.
        if (instance == null) {
            synchronized (Updater.class) {
                instance = Updater.instance;
                if (instance == null) {
                    instance = new Updater(context, null);
                    Updater.instance = instance;
                }
            }
        }
        UpdateManager updateManager = instance.updateManager;
        UpdaterConfig config = updateManager.config;
        if (config.enabled) {
            config.executors.getExecutor().execute(new AppUpdatedTask(updateManager));
        }
    }
}
