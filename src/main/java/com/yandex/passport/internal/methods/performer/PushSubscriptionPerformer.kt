/*
 * Schedules push subscription work for the request's mode and token, but only when at least one
 * push provider is configured; otherwise the call does nothing. The subscription work and its
 * params, which include the starter's context, are handed to the starter's work scheduler, and the
 * method returns Unit.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.PushSubscriptionRequest
import com.yandex.passport.internal.push.PushSubscriptionParams
import com.yandex.passport.internal.push.PushSubscriptionStarter

internal class PushSubscriptionPerformer(
    private val pushSubscriptionScheduler: PushSubscriptionStarter
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Unit {
        val p = method as PushSubscriptionRequest

        val platform = p.mode.value
        val token = p.token.value

        val scheduler = pushSubscriptionScheduler
        if (scheduler.properties.pushProviders.isNotEmpty()) {
            val work = scheduler.subscriptionWork()
            val params = PushSubscriptionParams(scheduler.context, platform, token)
            scheduler.workScheduler.schedule(work, params)
        }
    }
}
