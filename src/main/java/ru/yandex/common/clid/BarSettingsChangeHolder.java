/*
 * Takes a snapshot of bar settings: whether the notification is enabled, the lock-screen
 * notification flag and four informer toggles. All fields are final, so the values are fixed at
 * construction.
 */
package ru.yandex.common.clid;

import android.content.SharedPreferences;

import ru.yandex.searchlib.notification.NotificationPreferences;

/**
 * Helper class for tracking changes in bar settings.
 */
final class BarSettingsChangeHolder {

    public final boolean barEnabled;
    public final boolean weatherEnabled;
    public final boolean trafficEnabled;
    public final boolean currencyEnabled;
    public final boolean trendEnabled;
    public final boolean lockNotificationEnabled;

    public BarSettingsChangeHolder(NotificationPreferences notificationPreferences) {
        barEnabled = notificationPreferences.isNotificationEnabled();
        final SharedPreferences preferences = notificationPreferences.getPreferences().preferences;
        // Read straight from the underlying preferences, defaulting to true when the key was never
        // stored.
        lockNotificationEnabled = preferences.getBoolean("lock-notification-enabled", true);
        weatherEnabled = notificationPreferences.isInformerEnabled("weather");
        trafficEnabled = notificationPreferences.isInformerEnabled("traffic");
        currencyEnabled = notificationPreferences.isInformerEnabled("currency");
        trendEnabled = notificationPreferences.isInformerEnabled("trend");
    }
}
