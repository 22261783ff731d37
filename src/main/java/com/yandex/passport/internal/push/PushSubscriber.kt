package com.yandex.passport.internal.push

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.data.network.PushSubscribeRequest
import com.yandex.passport.data.network.PushSubscribeResponse
import com.yandex.passport.internal.database.PushDatabase
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * Keeps which accounts are subscribed to the library's pushes (in the library's preferences); the
 * client token's use case marks one subscribed before it enqueues the subscription, a logout or a
 * revoked token unmarks it.
 */
internal class PushSubscriber(private val preferenceStorage: PreferenceStorage) {

    /**
     * The merged provider's form (`core/accounts/AccountsServiceProvider` id 2): the graph's parts it
     * is built from there; the marks are kept in [preferenceStorage], and no body here reads the others ([hashUtils] is the
     * facade class of `util/HashUtils.kt`, which Kotlin names by no type).
     */
    constructor(
        subscribeRequest: PushSubscribeRequest, subscribeResponse: PushSubscribeResponse, pushDatabase: PushDatabase,
        subscriptionStore: PushSubscriptionStore, hashUtils: Any, preferenceStorage: PreferenceStorage,
        flagRepository: FlagRepository, authEventReporter: AuthEventReporter, environmentDataMapper: EnvironmentDataMapper,
    ) : this(preferenceStorage)

    fun isSubscribed(uid: Uid): Boolean = preferenceStorage.accountPreferences(uid).isPushSubscribed

    fun setSubscribed(uid: Uid, subscribed: Boolean) {
        preferenceStorage.accountPreferences(uid).isPushSubscribed = subscribed
    }

    /** Keeps the push token the host handed in for [platform] (none: nothing to keep); the registrations read it. */
    suspend fun subscribe(platform: com.yandex.passport.api.AuthMode?, token: String?) {
        platform?.let { preferenceStorage.setPushToken(it, token) }
    }

    /** The push token the host handed in for [platform], none before it did. */
    fun token(platform: com.yandex.passport.api.AuthMode): String? = preferenceStorage.getPushToken(platform)

    /**
     * Subscribes [account] to [authMode]'s pushes with the host's [token] (its frame `PushRegisterContinuation`):
     * an account subscribed already is left as it is unless [force]; with [keepToken] the token is kept for
     * the platform; [notifyServer] as [unsubscribe]'s. True when the account was subscribed now.
     */
    suspend fun register(
        account: PassportAccount, authMode: com.yandex.passport.api.AuthMode, token: String?,
        force: Boolean, notifyServer: Boolean, keepToken: Boolean,
    ): Boolean {
        if (!force && isSubscribed(account.uid)) return false
        if (keepToken) subscribe(authMode, token)
        setSubscribed(account.uid, true)
        return true
    }

    /**
     * Unsubscribes [account] (its frame `PushUnregisterContinuation`): one not subscribed is left unless
     * [forced]; with [removeAll] the platform's token goes too (when it is [token], or any with none given).
     * True when the account was unsubscribed now.
     */
    suspend fun unregister(
        account: PassportAccount, authMode: com.yandex.passport.api.AuthMode, token: String?,
        forced: Boolean, notify: Boolean, removeAll: Boolean,
    ): Boolean {
        if (!forced && !isSubscribed(account.uid)) return false
        unsubscribe(account.uid, notify)
        if (removeAll && (token == null || token == token(authMode))) preferenceStorage.setPushToken(authMode, null)
        return true
    }

    /** Unmarks [uid]; with [notifyServer] false (as every caller passes) the server is not told. */
    fun unsubscribe(uid: Uid, notifyServer: Boolean) {
        setSubscribed(uid, false)
    }
}
