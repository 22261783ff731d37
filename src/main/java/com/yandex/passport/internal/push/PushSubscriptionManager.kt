package com.yandex.passport.internal.push

import com.yandex.passport.api.AuthMode
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.DatabaseWrapper
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.ClientProperties
import com.yandex.passport.internal.provider.communication.CommunicationImpl
import com.yandex.passport.internal.provider.communication.MessageBatch
import com.yandex.passport.internal.report.reporters.AuthEventReporter

/**
 * The host's push subscription (`push/ProviderFactory` kind 0 builds it of these twelve parts, and
 * the push subscription task, `core/accounts/CallDispatcherMerged` kind 1, calls [subscribe]). The
 * host hands in its push token for a platform (R8's `PushSubscriptionTarget` is the push platform,
 * `api.AuthMode`); the token is kept, and each signed-in account's registration reads it
 * ([PushService.register]). Its other parts no call here reads ([hashUtils] is the facade class of
 * `util/HashUtils.kt`, which Kotlin names by no type).
 */
internal class PushSubscriptionManager(
    val properties: ClientProperties,
    val pushSubscriber: PushSubscriber,
    val accountProvider: SynchronizedAccountProvider,
    val databaseWrapper: DatabaseWrapper,
    val hashUtils: Any,
    val notificationsReader: ActiveNotificationsReader,
    val eventReporter: AuthEventReporter,
    val databaseHelper: DatabaseHelper,
    val flagRepository: FlagRepository,
    val communication: CommunicationImpl,
    val notificationManagerHolder: NotificationManagerHolder,
    val messageBatch: MessageBatch,
) {

    /** Keeps [token] as the host's push token for [platform] (none: nothing to keep). */
    suspend fun subscribe(platform: AuthMode?, token: String?) {
        pushSubscriber.subscribe(platform, token)
    }
}
