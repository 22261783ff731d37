package com.yandex.passport.internal.push

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * Builds the notification of one of the library's pushes, on the library's channel
 * ([PushNotificationPresenter] shows it); a tap dismisses it (`push/LoginProviderFactory` kind 0
 * hands it to the push service).
 */
internal class PushNotificationFactory(private val context: Context) {

    fun create(title: String?, text: String?): Notification =
        NotificationCompat.Builder(context, PushNotificationPresenter.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
}
