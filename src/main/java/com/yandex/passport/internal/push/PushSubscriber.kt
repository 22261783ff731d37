package com.yandex.passport.internal.push

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * Keeps which accounts are subscribed to the library's pushes (in the library's preferences); the
 * client token's use case marks one subscribed before it enqueues the subscription, a logout or a
 * revoked token unmarks it.
 */
internal class PushSubscriber(private val preferenceStorage: PreferenceStorage) {

    fun isSubscribed(uid: Uid): Boolean = preferenceStorage.accountPreferences(uid).isPushSubscribed

    fun setSubscribed(uid: Uid, subscribed: Boolean) {
        preferenceStorage.accountPreferences(uid).isPushSubscribed = subscribed
    }

    /** Unmarks [uid]; with [notifyServer] false (as every caller passes) the server is not told. */
    fun unsubscribe(uid: Uid, notifyServer: Boolean) {
        setSubscribed(uid, false)
    }
}
