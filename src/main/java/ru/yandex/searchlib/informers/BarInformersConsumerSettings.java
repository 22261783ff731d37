/*
 * Chooses between two informer strategies on each call: the bar-with-informers settings when
 * system notifications, the library's notification channel and the library's own preferences all
 * allow it, and the no-informers settings otherwise. isBarEnabled and isInformerEnabled both
 * delegate to whichever strategy resolveSettings returns. Nothing is cached, so a change in system
 * or preference state takes effect on the next query.
 */
package ru.yandex.searchlib.informers;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.app.NotificationManagerCompat;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.notification.NotificationPreferences;

/**
 * Decides if informers are enabled.
 */
public class BarInformersConsumerSettings implements InformersSettings {
    @NonNull
    public final Application application;
    /**
     * Strategy when smartbar informers are disabled
     */
    @NonNull
    public final NoInformersSettings noInformersSettings;
    /**
     * Strategy when smartbar informers are enabled
     */
    @NonNull
    public final BarWithInformersSettings barWithInformersSettings;
    /**
     * Smartbar settings
     */
    @Nullable
    public final NotificationPreferences notificationPreferences;
    @Nullable
    public final ClidManager clidManager;
    @Nullable
    public final String clid;

    public BarInformersConsumerSettings(@NonNull final Application application,
                                        @NonNull final NoInformersSettings noInformersSettings,
                                        @NonNull final BarWithInformersSettings barWithInformersSettings,
                                        @Nullable final NotificationPreferences notificationPreferences,
                                        @Nullable final ClidManager clidManager,
                                        @Nullable final String clid) {
        this.application = application;
        this.noInformersSettings = noInformersSettings;
        this.barWithInformersSettings = barWithInformersSettings;
        this.notificationPreferences = notificationPreferences;
        this.clidManager = clidManager;
        this.clid = clid;
    }

    @Override
    public final boolean isBarEnabled() {
        return resolveSettings().isBarEnabled();
    }

    @Override
    public final boolean isInformerEnabled(@NonNull final String informerId) {
        return resolveSettings().isInformerEnabled(informerId);
    }

    /**
     * Checks run in order: app-wide notification permission, then the searchlib_channel channel,
     * then the preference and clid match. Failing any of them falls through to
     * noInformersSettings.
     */
    public final InformersSettings resolveSettings() {
        if (NotificationManagerCompat.from(application).areNotificationsEnabled()) {
            final NotificationChannel notificationChannel =
                    ((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE))
                            .getNotificationChannel("searchlib_channel");

            // A channel that does not exist yet does not block informers; only a channel set to
            // IMPORTANCE_NONE does.
            if (notificationChannel == null || notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE) {
                try {
                    // Without notificationPreferences, clid or clidManager informers stay off.
                    // Informers also need clid to match the active bar package.
                    if (notificationPreferences != null && clid != null && clidManager != null
                            && notificationPreferences.isNotificationEnabled()
                            && clid.equals(clidManager.getActiveBarPackage())) {
                        return barWithInformersSettings;
                    }
                } catch (InterruptedException ignored) {
                    // An interrupt during the preference or clid lookup restores the thread's
                    // interrupt flag and falls back to noInformersSettings instead of propagating.
                    Thread.currentThread().interrupt();
                }
            }
        }
        return noInformersSettings;
    }
}
