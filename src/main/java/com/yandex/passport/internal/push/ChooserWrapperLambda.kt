package com.yandex.passport.internal.push

import com.yandex.passport.common.core.Uid

/**
 * The accounts' subscriptions to the library's pushes, as the registration work calls them:
 * [h] subscribes an account (with [token], or the providers' token when null), [g] unsubscribes it, [f] keeps a platform's new token.
 */
class ChooserWrapperLambda internal constructor(private val pushSubscriber: PushSubscriber) {

    suspend fun h(token: String?, uid: Uid?) {
        uid?.let { pushSubscriber.setSubscribed(it, true) }
    }

    suspend fun f(platform: com.yandex.passport.api.AuthMode, token: String?) {
        pushSubscriber.subscribe(platform, token)
    }

    suspend fun g(uid: Uid?) {
        uid?.let { pushSubscriber.unsubscribe(it, false) }
    }
}
