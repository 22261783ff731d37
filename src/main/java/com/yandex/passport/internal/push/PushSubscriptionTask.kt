package com.yandex.passport.internal.push

/**
 * Written (no file holds it; `core/accounts/CallDispatcher` type 1 implements it): a push subscription
 * task, which [run] subscribes the host's token through the [PushSubscriptionManager] and then records
 * the library version the subscription was made with.
 */
interface PushSubscriptionTask {
    suspend fun run()
}
