package ru.yandex.searchlib.notification;

import android.app.Application;

/** Picks the starter that shows the bar on this device. */
public interface NotificationStarterProvider {
    NotificationStarter getStarter(Application application);
}
