package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.common.core.Environment

/**
 * Fetches an environment's experiments through [fetch] when a [UpdatePeriod] has passed since its
 * last fetch in this process (the process component gives it, each auth screen asks it on create).
 */
class ExperimentsUpdater(private val fetch: (Environment) -> Unit) {
    private val lastUpdates = HashMap<Environment, Long>()

    @Synchronized
    fun updateIfDaysHavePassed(period: UpdatePeriod, environment: Environment) {
        val now = System.currentTimeMillis()
        val last = lastUpdates[environment]
        if (last != null && now - last < period.days * DAY_MILLIS) return
        lastUpdates[environment] = now
        fetch(environment)
    }

    private companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
