package ru.yandex.searchlib;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.notification.NotificationPreferencesWrapper;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.stat.OptModeTracker;
import ru.yandex.searchlib.stat.SplashSession;

/**
 * The oldest splash's (SplashActivity's) access to the library's parts: each getter hands on the
 * part SearchLibInternalCommon holds; the splash session, opt mode tracker and splash config are
 * this facade's own.
 */
public final class SearchLibFacade {
    private static final SplashSession splashSession = new SplashSession();
    private static final SplashConfig splashConfig = new SplashConfig();

    private SearchLibFacade() {
    }

    public static UiConfig getUiConfig() {
        return SearchLibInternalCommon.getUiConfig();
    }

    public static ClidManager getClidProvider() {
        return SearchLibInternalCommon.getClidManager();
    }

    /** The bar's preferences, as the library's other settings screens open them (SearchLib.resetBarSettings). */
    public static NotificationPreferencesWrapper getNotificationPreferences() {
        return new NotificationPreferencesWrapper(SearchLibCommon.getInstance().application,
                SearchLibInternalCommon.getNotificationConfig(), SearchLibInternalCommon.getMetricaLogger());
    }

    public static SplashSession getSplashSession() {
        return splashSession;
    }

    public static OptModeTracker getOptModeTracker() {
        return new OptModeTracker(SearchLibInternalCommon.getMetricaLogger());
    }

    public static LocalPreferencesHelper getCommonPreferences() {
        return SearchLibInternalCommon.getLocalPreferencesHelper();
    }

    public static SplashConfig getSplashConfig() {
        return splashConfig;
    }
}
