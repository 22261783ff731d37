package com.yandex.passport.internal.push

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.yandex.passport.common.core.Uid

/**
 * Shows a push of the library for a signed-in account as a notification (one a uid: a later push
 * replaces it), on the library's own channel; true when it was shown (notifications allowed).
 */
internal class PushMessageHandler(val context: Context) {

    @SuppressLint("MissingPermission")
    fun handle(uid: Uid, title: String?, text: String?): Boolean {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return false
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(CHANNEL_ID)
                .build()
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        manager.notify(uid.value.toInt(), notification)
        return true
    }

    companion object {
        const val CHANNEL_ID = "passport_push"
    }
}
