/*
 * Links the common preferences screen, its region provider and its settings delegate, any of which
 * may be null, and decides whether the trend switch is enabled.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import androidx.annotation.Nullable;

import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.widget.ext.preferences.RegionPreferencesProvider;

class CommonPreferencesPresenter {
    @Nullable
    public CommonPreferencesScreen screen;
    @Nullable
    public RegionPreferencesProvider regionProvider;
    @Nullable
    public PreferenceScreenDelegate delegate;

    public CommonPreferencesPresenter() {
    }

    /**
     * Trend is enabled only when at least one line is visible, the bar trend config allows trends
     * and the search line is on; with zero visible lines it is disabled whatever the other two
     * say.
     */
    public static void updateTrendEnabled(final CommonPreferencesScreen screen,
                                          final PreferenceScreenDelegate delegate) {
        boolean elementsPrefsValid = delegate.getSettings().getVisibleCount() > 0;
        PreferenceScreenDelegate.checkAttached(delegate.activity);
        final boolean searchLine = delegate.getSettings().searchLine;
        final boolean trendEnabled = elementsPrefsValid &&
                SearchLibInternalCommon.getBarTrendConfig().isTrendEnabled() &&
                searchLine;
        screen.trendPreference.setEnabled(trendEnabled);
    }
}
