package com.yandex.passport.internal.push

/**
 * Written (no file holds it; `ActiveNotificationsReader` reads it from
 * `PushCommand.readNotificationEntries`): the notifications the app shows now, each as its tag
 * ([ActiveNotification.a]) and id ([ActiveNotification.b]).
 */
class ActiveNotifications(val source: List<ActiveNotification>)

class ActiveNotification(val a: String?, val b: Int)
