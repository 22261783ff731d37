package ru.yandex.searchlib;

/** The application's choices for the notification bar. */
public interface NotificationConfig {
    boolean shouldCheckOnRivalApplications();

    boolean getDefaultIsAskForTurnOff();
}
