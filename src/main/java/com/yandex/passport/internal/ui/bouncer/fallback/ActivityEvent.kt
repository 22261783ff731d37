package com.yandex.passport.internal.ui.bouncer.fallback

import com.yandex.passport.internal.report.reporters.BouncerReporter
import com.yandex.passport.internal.ui.bouncer.model.FallbackEvent
import com.yandex.passport.internal.ui.bouncer.model.FallbackState

/**
 * The bouncer's fallback to the native sign-in: the fallback's launch is reported
 * ([BouncerReporter.reportData]) and it goes on as the bouncer's [FallbackEvent] (its frame
 * [FallbackContinuation] re-enters [resolveFallback]).
 */
internal class ActivityEvent(private val reporter: BouncerReporter) {

    suspend fun resolveFallback(state: FallbackState?): FallbackEvent? {
        state ?: return null
        reporter.reportData(state)
        return FallbackEvent(state)
    }
}
