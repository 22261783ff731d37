package ru.yandex.searchlib;

import callback.SplashCallback;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.concurrent.Executor;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.notification.NotificationStarter;
import ru.yandex.searchlib.notification.NotificationStarterHelper;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.splash.BarAndWidgetSplashLauncher;
import ru.yandex.searchlib.splash.DarkSplashActivity;
import ru.yandex.searchlib.splash.SplashComponents;
import ru.yandex.searchlib.stat.MetricaLogger;

/**
 * Decides whether to offer the bar after install, then shows the splash or starts the
 * notification.
 */
public final class InstallManager {

    public final Context context;

    public final NotificationPreferences notificationPreferences;

    public final ClidManager clidManager;

    public final Executor executor;

    public final LocalPreferencesHelper localPreferencesHelper;

    /**
     * Guards readyStateListener and its registration with clidManager, so a listener is never
     * added twice or left registered after being cleared.
     */
    public final Object lock = new Object();

    public final BarAndWidgetSplashLauncher splashLauncher;

    public final SplashCallback callback;

    /**
     * Non-null only while a listener is registered with clidManager and waiting for it to become
     * ready.
     */
    public ClidManagerReadyStateListener readyStateListener;

    public InstallManager(final Application application,
                          final NotificationPreferences notificationPreferences,
                          final ClidManager clidManager,
                          final Executor executor,
                          final LocalPreferencesHelper localPreferencesHelper,
                          final MetricaLogger logger,
                          final SplashCallback callback,
                          final BarAndWidgetSplashLauncher splashLauncher) {
        context = application.getApplicationContext();
        this.notificationPreferences = notificationPreferences;
        this.clidManager = clidManager;
        this.executor = executor;
        this.localPreferencesHelper = localPreferencesHelper;
        this.callback = callback;
        this.splashLauncher = splashLauncher;
    }

    /**
     * Starts the splash activity only when a callback is given, but applies the components to the
     * editor in every case. The caller commits the editor.
     */
    public final void showSplashScreen(final SplashCallback callback,
                                       final boolean optInDisabled,
                                       final SplashComponents splashComponents,
                                       final NotificationPreferences.Editor notificationPreferencesEditor) {
        final boolean hasWidget = splashComponents.hasWidget();
        if (callback != null) {
            final boolean optInMode = hasWidget && splashComponents.hasBar()
                    ? !optInDisabled & callback != null
                    : !optInDisabled;
            final Intent intent = new Intent(this.context, DarkSplashActivity.class)
                    .putExtra("opt_in_mode", optInMode);
            // The bar and widget flags travel to the activity as extras alongside opt_in_mode.
            final Bundle bundle = new Bundle(2);
            bundle.putBoolean("splash_components.bar", splashComponents.hasBar());
            bundle.putBoolean("splash_components.widget", splashComponents.hasWidget());
            intent.putExtras(bundle);
            // Required because an activity is started from the application context rather than
            // from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.getApplicationContext().startActivity(intent);
        }
        splashComponents.prepareEditor(notificationPreferencesEditor);
    }

    /**
     * Safe to call repeatedly: it unregisters and clears a pending listener if there is one, and
     * otherwise does nothing.
     */
    public final void removeReadyStateListener() {
        synchronized (this.lock) {
            final ClidManagerReadyStateListener listener = this.readyStateListener;
            if (listener != null) {
                this.clidManager.readyStateListeners.remove(listener);
                this.readyStateListener = null;
            }
        }
    }

    /**
     * Enables the notification for callerId. While it still reads as disabled, status codes 0, 3,
     * 4 and 6 become 5 and any other code is left as is.
     */
    public final void startNotification(final int callerId) {
        final NotificationPreferences notificationPreferences = this.notificationPreferences;
        // Read before the editor changes anything, so the switch acts on the earlier status.
        final int previousStatusCode = notificationPreferences.getStatusCode(1);
        final NotificationPreferences.Editor notificationPreferencesEditor =
                notificationPreferences.edit();
        notificationPreferencesEditor.setEnabled(this.clidManager, true,
                callerId);
        if (!notificationPreferences.isNotificationEnabled()) {
            switch (previousStatusCode) {
                case 0:
                    final long currentTimeMillis = System.currentTimeMillis();
                    final String key = NotificationPreferences.getWidgetAwarePrefKey(1, "splash-screen-time");
                    final CommonPreferences preferences = notificationPreferencesEditor.preferences;
                    if (!preferences.sharedPreferences.contains(key)
                            || preferences.getLong(key, Long.MAX_VALUE) != currentTimeMillis) {
                        notificationPreferencesEditor.getPreferencesEditor().putLong(key, currentTimeMillis);
                    }
                    notificationPreferencesEditor.setStatusCode(5);
                    break;
                case 3:
                case 4:
                case 6:
                    notificationPreferencesEditor.setStatusCode(5);
                    break;
            }
        }
        // Committed before the notification starts, so the stored state already holds the new
        // status.
        notificationPreferencesEditor.commit();
        try {
            final String packageName = clidManager.getActiveBarPackage();
            // With no active bar package nothing is started, but the preferences above are still
            // committed.
            if (packageName != null) {
                final NotificationStarter.Params.Builder builder =
                        new NotificationStarter.Params.Builder();
                builder.packageName = packageName;
                builder.forceUpdateNotification = false;
                NotificationStarterHelper.startNotification(this.context, builder.build(), false);
            }
        } catch (final InterruptedException e) {
            // Restores the interrupt flag so code further up still sees the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Walks the user through what was just turned on: shows the splash, opt-in disabled, on the
     * executor (see InstallManager$1).
     */
    public final void walkThrough() {
        executor.execute(new InstallManager$1(this));
    }

    /**
     * When clidManager becomes ready, reruns the install check with delayed set on the shared
     * executor.
     */
    public final class ClidManagerReadyStateListener
            implements ClidManager.OnReadyStateListener {

        /**
         * Not final: a later wait swaps in its callback instead of registering another listener.
         */
        public SplashCallback callback;

        public ClidManagerReadyStateListener(final SplashCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onReady() {
            // Scheduling under lock keeps it ordered with removeReadyStateListener and with
            // callback replacement in InstallManager$3.
            synchronized (lock) {
                executor.execute(new InstallManager$3(InstallManager.this,
                        callback, true));
            }
        }
    }
}
