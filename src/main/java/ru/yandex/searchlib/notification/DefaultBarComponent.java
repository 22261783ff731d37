/*
 * Builds the bar NotificationController, taking every dependency from SearchLibInternalCommon's
 * shared accessors.
 */
package ru.yandex.searchlib.notification;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.SearchLibInternalCommon;

public class DefaultBarComponent implements BarComponent
{
    @NonNull
    public final NotificationController createController()
    {
        BarNotificationCreator barNotificationCreator = new BarNotificationCreator();
        return new BarNotificationController(barNotificationCreator,
                SearchLibInternalCommon.getNotificationPreferences(),
                SearchLibInternalCommon.getSynchronizableBarSettings(),
                SearchLibInternalCommon.getInformersSettings(),
                SearchLibInternalCommon.getTrendSettings(),
                SearchLibInternalCommon.getClidManager(),
                SearchLibInternalCommon.getStandaloneVoiceEngine(),
                SearchLibInternalCommon.getInformersUpdater(),
                SearchLibInternalCommon.getUiConfig(),
                SearchLibInternalCommon.getNotificationConfig(),
                SearchLibInternalCommon.getLocalPreferencesHelper());
    }
}
