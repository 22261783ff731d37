/*
 * Checks ActiveNotificationsReader against Robolectric's notification manager. The reader returns
 * an empty list when nothing is shown. After two notifications are posted under different tags and
 * ids, it returns only the tag of the one posted under id 0.
 */
package com.yandex.passport.internal.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The push's read of the notifications shown now: only those posted under id 0 count, by their tags. */
@RunWith(RobolectricTestRunner::class)
class ActiveNotificationsReaderTest {

    @Test
    fun readsTheTagsOfTheNotificationsShownUnderIdZero() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val reader = ActiveNotificationsReader(context)
        assertEquals(emptyList<Any?>(), reader.getActiveNotifications())

        // On API 26 and later a notification needs an existing channel for its channel id. Both
        // notifications below reuse this one.
        manager.createNotificationChannel(NotificationChannel("passport", "passport", NotificationManager.IMPORTANCE_DEFAULT))
        val notification = Notification.Builder(context, "passport").setSmallIcon(android.R.drawable.ic_dialog_info).build()
        manager.notify("uid-1", 0, notification)
        // This is the same notification with a different tag and id 7. So leaving "uid-2" out of
        // the result is down to the id, not to the notification's content.
        manager.notify("uid-2", 7, notification)

        assertEquals(listOf("uid-1"), reader.getActiveNotifications())
    }
}
