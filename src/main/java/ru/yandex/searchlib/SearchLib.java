package ru.yandex.searchlib;

import java.util.Locale;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.stat.MetricaLogger;

/**
 * The older generation's entry to the library, as its splash screen reads it: each part hands on
 * to the built library's.
 */
public final class SearchLib {

    private SearchLib() {
    }

    public static UiConfig getConfigProvider() {
        return SearchLibInternalCommon.getUiConfig();
    }

    public static MetricaLogger getStatisticsReporter() {
        return SearchLibInternalCommon.getMetricaLogger();
    }

    /** Where the splash's answer is kept: the bar's notification preferences. */
    public static NotificationPreferences getPromoRepository() {
        return SearchLibInternalCommon.getNotificationPreferences();
    }

    public static Locale getLanguageProvider() {
        return Locale.getDefault();
    }

    /** The application's place among the apps of the library: its clids. */
    public static ClidManager getApplicationInfo() {
        return SearchLibInternalCommon.getClidManager();
    }
}
