/*
 * Lazily picks a single NotificationStarter for the process: NotificationStarterApi21 when
 * Utils.isAndroidL reports true, and NotificationStarterApi15 otherwise.
 */
package ru.yandex.searchlib.notification;

import android.app.Application;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Utils;

public class DefaultNotificationStarterProvider implements NotificationStarterProvider
{

    /**
     * volatile lets the first, unsynchronized read see a starter that is fully constructed.
     */
    public static volatile NotificationStarter starter;

    public DefaultNotificationStarterProvider()
    {
    }

    @NonNull
    public final NotificationStarter getStarter(@NonNull Application application)
    {
        // Double-checked locking: the second null check under the class lock stops two threads
        // from each creating a starter. Whichever application is passed first decides the starter
        // for all later calls.
        if (starter == null)
        {
            synchronized (DefaultNotificationStarterProvider.class)
            {
                if (starter == null)
                {
                    boolean isAndroidL = Utils.isAndroidL(application);
                    if (isAndroidL)
                    {
                        NotificationConfig notificationConfig = SearchLibInternalCommon.getNotificationConfig();
                        starter = new NotificationStarterApi21();
                    }
                    else
                    {
                        starter = new NotificationStarterApi15();
                    }
                }
            }
        }
        return starter;
    }
}
