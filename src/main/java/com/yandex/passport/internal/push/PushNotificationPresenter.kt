package com.yandex.passport.internal.push

import android.annotation.SuppressLint
import android.app.Notification
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import android.content.Context

/**
 * Shows a push's notification through the platform's notification manager
 * (`push/LoginProviderFactory` kind 0 hands it to the push service), on the library's own channel,
 * one per [id] (a later push replaces it); true when it was shown (notifications allowed).
 */
internal class PushNotificationPresenter(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun show(id: Int, notification: Notification): Boolean {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) return false
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(CHANNEL_ID)
                .build()
        )
        manager.notify(id, notification)
        return true
    }

    companion object {
        const val CHANNEL_ID = "passport_push"
    }
}
