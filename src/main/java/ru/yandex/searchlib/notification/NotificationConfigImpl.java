/*
 * Notification config that answers false to both questions: rival applications are not checked,
 * and asking to turn off defaults to false.
 */
package ru.yandex.searchlib.notification;

import ru.yandex.searchlib.NotificationConfig;

public class NotificationConfigImpl implements NotificationConfig {
    @Override
    public boolean shouldCheckOnRivalApplications() {
        return false;
    }

    @Override
    public boolean getDefaultIsAskForTurnOff() {
        return false;
    }
}
