package com.yandex.passport.internal.push

/**
 * A push subscription task, which [run] subscribes the host's token through the
 * [PushSubscriptionManager] and then records the library version the subscription was made with
 * (`core/accounts/CallDispatcher` type 1 implements it).
 */
interface PushSubscriptionTask {
    suspend fun run()
}
