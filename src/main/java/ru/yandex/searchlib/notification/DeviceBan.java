/*
 * Holds two fixed lists of device matchers: one blocks showing the bar, the other blocks
 * installation. Each check walks its list in order and reports banned on the first match. A
 * matcher that throws is logged to metrica and also counts as banned, so a failing check leans
 * toward blocking.
 */
package ru.yandex.searchlib.notification;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Objects;

import ru.yandex.searchlib.SearchLibInternalCommon;

public abstract class DeviceBan
{
    public static final DeviceMatcher[] showBarBannedMatchers = new DeviceMatcher[] {
            new AlcatelPop2Matcher(),
            new YandexPhoneBarManualInstall()
    };

    public static final DeviceMatcher[] installBannedMatchers = new DeviceMatcher[] {
            new AlcatelPop2Matcher(),
            new YandexCarHeadunit(),
            new YandexPhone()
    };

    /**
     * Returns false only when every matcher in showBarBannedMatchers returned false without
     * throwing.
     */
    public static boolean isBannedForBar(@NonNull Application application)
    {
        for (DeviceMatcher matcher : showBarBannedMatchers)
        {
            boolean banned;
            try
            {
                banned = matcher.matches(application);
            }
            catch (Exception e)
            {
                Objects.toString(matcher);
                SearchLibInternalCommon.getMetricaLogger().logError("Check banned device for show bar failed", e);
                return true;
            }
            if (banned)
            {
                matcher.toString();
                return true;
            }
        }
        return false;
    }

    /**
     * Walks installBannedMatchers the same way as the bar check, with its own error message.
     */
    public static boolean isBannedForInstall(@NonNull Application application)
    {
        for (DeviceMatcher matcher : installBannedMatchers)
        {
            boolean banned;
            try
            {
                banned = matcher.matches(application);
            }
            catch (Exception e)
            {
                Objects.toString(matcher);
                SearchLibInternalCommon.getMetricaLogger().logError("Check for installation on banned device failed", e);
                return true;
            }
            if (banned)
            {
                matcher.toString();
                return true;
            }
        }
        return false;
    }

    public interface DeviceMatcher
    {
        boolean matches(Application application);
    }

    /**
     * Matches when the package manager reports the "com.yandex.software.yphone" system feature.
     */
    public static class YandexPhone implements DeviceMatcher
    {

        @Override
        public boolean matches(Application application)
        {
            SearchLibInternalCommon.getNotificationConfig();
            boolean isYandexPhone = application.getPackageManager()
                    .hasSystemFeature("com.yandex.software.yphone");
            return isYandexPhone;
        }
    }

    /**
     * The inherited feature check runs first, so a device without that feature is never matched
     * here. On a matching device, the bar is banned unless the status code read with argument 1 is
     * 5 and the stored source code is 2. Example: status 5 with source 2 allows the bar, while
     * status 5 with an unset source of -1 bans it.
     */
    public static final class YandexPhoneBarManualInstall extends YandexPhone
    {
        @Override
        public final boolean matches(Application application)
        {
            if (!super.matches(application))
            {
                return false;
            }

            NotificationPreferences preferences = SearchLibInternalCommon.getNotificationPreferences();
            int statusCode = preferences.getStatusCode(1);

            int sourceCode = preferences.getPreferences()
                    .getInt(NotificationPreferences.getWidgetAwarePrefKey(1, "notification-source-code"), -1);

            return statusCode != 5 || sourceCode != 2;
        }
    }

    /**
     * Matches devices reporting the "android.hardware.type.yap" system feature; only the install
     * list uses it.
     */
    public static final class YandexCarHeadunit implements DeviceMatcher
    {

        @Override
        public final boolean matches(Application application)
        {
            boolean isHeadUnit = application.getPackageManager()
                    .hasSystemFeature("android.hardware.type.yap");
            return isHeadUnit;
        }
    }

    /**
     * matches returns false for every application, and toString gives a fixed label.
     */
    public static final class AlcatelPop2Matcher implements DeviceMatcher
    {

        @Override
        public final boolean matches(Application application)
        {
            return false;
        }

        @Override
        public final String toString()
        {
            return "TCL 5042";
        }
    }
}
