package ru.yandex.searchlib.notification;

/** The bar's notification settings when the application gives none of its own. */
public class DefaultNotificationConfig extends NotificationConfigImpl {
}
