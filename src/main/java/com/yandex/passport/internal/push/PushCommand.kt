package com.yandex.passport.internal.push

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.yandex.passport.common.core.Environment

/** A push registration command, as an intent for the registration service or as work for the coroutine path. */
internal abstract class PushCommand {

    abstract fun createIntent(): Intent

    abstract fun createWork(): PushProcessor

    companion object {
        /** Whether a push is one of the library's own (it names an account), not the host's. */
        @JvmStatic
        fun isPassportCommand(payload: PushPayload): Boolean = payload.uid > 0

        /** Where a push's account is looked for: the environment the push names, else each the library knows. */
        @JvmStatic
        fun environmentsOf(payload: PushPayload): List<Environment> =
            payload.environment?.let { listOf(it) } ?: Environment.values().toList()

        /** The app's notifications shown now (`ActiveNotificationsReader`); null when the platform gives none. */
        @JvmStatic
        fun readNotificationEntries(manager: NotificationManagerCompat): ActiveNotifications? =
            runCatching { manager.activeNotifications }.getOrNull()
                ?.let { shown -> ActiveNotifications(shown.map { ActiveNotification(it.tag, it.id) }) }
    }
}
