/*
 * Splash component with id 1 that adds one rule before the shared display check. When no splash
 * time is stored yet but the stored status code for component 1 is 6, it does not show the splash.
 * Instead it migrates the splash screen time through PreferencesMigration into the caller's
 * editor.
 */
package ru.yandex.searchlib.splash;

import android.content.Context;

import ru.yandex.searchlib.compat.PreferencesMigration;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.util.Log;

final class BarSplashComponent extends BaseSplashComponent {

    public BarSplashComponent(Context appContext, NotificationPreferences preferences) {
        super(appContext, preferences);
    }

    @Override
    public final boolean shouldShow(NotificationPreferences.Editor preferencesEditor, boolean forceShow) {
        // forceShow skips this rule, so a forced show goes straight to the base timing rules.
        if (!forceShow) {
            NotificationPreferences preferences = this.preferences;
            long time = preferences.getPreferences().getLong(NotificationPreferences.getWidgetAwarePrefKey(1, "splash-screen-time"), Long.MAX_VALUE);
            int statusCode = preferences.getStatusCode(1);
            if (time == Long.MAX_VALUE && statusCode == 6) {
                String.format("%s INSTALL STATUS: %d", "BAR", Integer.valueOf(statusCode));
                int level = Log.level;
                new PreferencesMigration(preferences).migrateSplashScreenTime(preferencesEditor);
                return false;
            }
        }
        return super.shouldShow(preferencesEditor, forceShow);
    }

    @Override
    public final int getComponentId() {
        return 1;
    }
}
