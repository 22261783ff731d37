package com.yandex.passport.internal.push

/**
 * The notifications the app shows now (`ActiveNotificationsReader` reads it from
 * `PushCommand.readNotificationEntries`), each as its tag ([ActiveNotification.a]) and id
 * ([ActiveNotification.b]).
 */
class ActiveNotifications(val source: List<ActiveNotification>)

class ActiveNotification(val a: String?, val b: Int)
