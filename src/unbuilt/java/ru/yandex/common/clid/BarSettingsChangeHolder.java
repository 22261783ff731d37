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

    /**
     * Reads every setting once; all fields are final, so later preference changes are not seen by
     * this snapshot.
     */
    public BarSettingsChangeHolder(NotificationPreferences notificationPreferences) {
        barEnabled = notificationPreferences.isNotificationEnabled();
        final SharedPreferences preferences = notificationPreferences.getPreferences();
        // Read straight from the preferences, and treated as enabled when the key is absent.
        lockNotificationEnabled = preferences.getBoolean("lock-notification-enabled", true);
        weatherEnabled = notificationPreferences.isEnabled("weather");
        trafficEnabled = notificationPreferences.isEnabled("traffic");
        currencyEnabled = notificationPreferences.isEnabled("currency");
        trendEnabled = notificationPreferences.isEnabled("trend");
    }
}
