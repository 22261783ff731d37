/*
 * Trend setting that is on only when both the configured trend switch and the user's "trend"
 * informer preference are on.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.notification.NotificationPreferences;

final class FilteredBarTrendSettings implements TrendSettings {

    public final NotificationPreferences notificationPreferences;

    public final TrendConfig trendConfig;

    public FilteredBarTrendSettings(final NotificationPreferences notificationPreferences,
                                    final TrendConfig trendConfig) {
        this.notificationPreferences = notificationPreferences;
        this.trendConfig = trendConfig;
    }

    @Override
    public boolean isTrendEnabled() {
        // && short-circuits, so a config that disables trends skips the preference read; config on
        // with the informer off gives false.
        return trendConfig.isTrendEnabled() && notificationPreferences.isInformerEnabled("trend");
    }
}
