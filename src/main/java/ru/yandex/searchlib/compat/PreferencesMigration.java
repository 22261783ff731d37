/*
 * Fills in the splash-screen-time preference for widget-aware key 1 from older data. It acts only
 * when status code 1 is non-zero and no splash time is stored yet. In that case it copies the
 * legacy key_bar_install_time value, or the current time if that legacy value is absent. Changes
 * are only staged on the given editor; this method does not commit them.
 */
package ru.yandex.searchlib.compat;

import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.searchlib.notification.NotificationPreferences;

public final class PreferencesMigration {

    public final NotificationPreferences preferences;

    public PreferencesMigration(final NotificationPreferences preferences) {
        this.preferences = preferences;
    }

    public final void migrateSplashScreenTime(final NotificationPreferences.Editor editor) {
        final NotificationPreferences pref = preferences;
        final String splashScreenTimeKey = "splash-screen-time";
        if (pref.getStatusCode(1) != 0) {
            // Long.MAX_VALUE as the default marks an unset splash time, so only an unset time is
            // filled in.
            if (pref.getPreferences().getLong(NotificationPreferences.getWidgetAwarePrefKey(1,
                    splashScreenTimeKey), Long.MAX_VALUE) == Long.MAX_VALUE) {
                // If splash screen time is not set, check if we have an old one and preserve it.
                long oldInstallTime = pref.getPreferences().getLong("key_bar_install_time", -1);
                final CommonPreferences commonPreferences = editor.preferences;
                // -1 is the default that marks a missing legacy value; a stored install time such
                // as 1500 becomes the splash time 1500.
                if (oldInstallTime != -1) {
                    final String key = NotificationPreferences.getWidgetAwarePrefKey(1, splashScreenTimeKey);
                    // A put is staged only when the key is absent or holds a different value, so
                    // an equal value leaves the editor untouched.
                    if (!commonPreferences.sharedPreferences.contains(key)
                            || commonPreferences.getLong(key, Long.MAX_VALUE) != oldInstallTime) {
                        editor.getPreferencesEditor().putLong(key, oldInstallTime);
                    }
                } else {
                    // Otherwise, preserve current time
                    final long currentTime = System.currentTimeMillis();
                    final String key = NotificationPreferences.getWidgetAwarePrefKey(1, splashScreenTimeKey);
                    if (!commonPreferences.sharedPreferences.contains(key)
                            || commonPreferences.getLong(key, Long.MAX_VALUE) != currentTime) {
                        editor.getPreferencesEditor().putLong(key, currentTime);
                    }
                }
            }
        }
    }
}
