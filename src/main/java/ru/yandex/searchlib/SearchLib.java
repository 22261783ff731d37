package ru.yandex.searchlib;

import android.content.Context;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import ru.yandex.common.clid.ClidUtils;
import ru.yandex.common.clid.IncompatibleAppException;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.preferences.LocalPreferences;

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

    // The older bar starter's (notification/NotificationServiceStarter), each the built library's.
    public static Executor getExecutor() {
        return SearchLibInternalCommon.getExecutor();
    }

    public static void logException(Throwable exception) {
        SearchLibInternalCommon.logException(exception);
    }

    // The older widget settings screen's (widget/ext/preferences/WidgetConfigurationActivity).
    public static ru.yandex.searchlib.stat.ErrorLogger getErrorLogger() {
        return (message, throwable) -> logException(throwable);
    }

    /** The informers an application adds to the library's own: none is registered here. */
    public static java.util.Map<String, ru.yandex.searchlib.informers.SideInformer> getSideInformerProviders() {
        return new java.util.LinkedHashMap<>();
    }

    /** Whether this device and application may show the bar at all. */
    public static boolean isBarAvailable() {
        return SearchLibInternalCommon.isBarEnabled();
    }

    public static NotificationPreferences getNotificationPreferences() {
        return SearchLibInternalCommon.getNotificationPreferences();
    }

    public static ClidManager getClidManager() {
        return SearchLibInternalCommon.getClidManager();
    }

    public static NotificationConfig getNotificationConfig() {
        return SearchLibInternalCommon.getNotificationConfig();
    }

    public static Provider<LocalPreferences> getLocalPreferencesProvider() {
        return () -> SearchLibInternalCommon.getLocalPreferencesHelper().getMigratedPreferences();
    }

    /** The bar's settings back to their defaults: the informers on again. */
    public static void resetBarSettings() {
        new NotificationPreferencesWrapper(SearchLibCommon.getInstance().application, getNotificationConfig(),
                SearchLibInternalCommon.getMetricaLogger()).enableAllInformers();
    }

    /** Whether another application carries the library's clid service. */
    public static boolean hasRivalApplications() {
        Context context = SearchLibCommon.getInstance().application;
        try {
            Set<String> packages = ClidUtils.getClidServicePackages(context);
            packages.remove(context.getPackageName());
            return !packages.isEmpty();
        } catch (IncompatibleAppException e) {
            return true;
        }
    }

    /** The bar setting off (no install source), as the built controller turns it off. */
    public static void disableBar(Context context) {
        NotificationPreferences.Editor editor = getNotificationPreferences().edit();
        editor.setEnabled(getClidManager(), false, -1);
        editor.apply();
    }

    public static Locale getLanguageProvider() {
        return Locale.getDefault();
    }

    /** The application's place among the apps of the library: its clids. */
    public static ClidManager getApplicationInfo() {
        return SearchLibInternalCommon.getClidManager();
    }
}
