/*
 * Reads notification entries through the platform notification manager and returns the a value of
 * each entry whose b is 0.
 */
package com.yandex.passport.internal.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat as I_2

class ActiveNotificationsReader(context: Context) {

    private val notificationManager = I_2.from(context)

    fun getActiveNotifications(): List<Any?> {
        // A null result or null source yields an empty list.
        return PushCommand.readNotificationEntries(notificationManager)?.source?.filter {
            it.b == 0
        }?.map { it.a } ?: emptyList()
    }
}
