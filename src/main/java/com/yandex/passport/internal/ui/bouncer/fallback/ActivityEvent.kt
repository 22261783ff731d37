package com.yandex.passport.internal.ui.bouncer.fallback

import com.yandex.passport.internal.report.reporters.BouncerReporter
import com.yandex.passport.internal.ui.bouncer.model.FallbackEvent
import com.yandex.passport.internal.ui.bouncer.model.FallbackState

/**
 * Written (in no file; its frame [FallbackContinuation] re-enters [resolveFallback]): the bouncer's
 * fallback to the native sign-in: the fallback's launch is reported ([BouncerReporter.reportData])
 * and it goes on as the bouncer's [FallbackEvent].
 */
internal class ActivityEvent(private val reporter: BouncerReporter) {

    suspend fun resolveFallback(state: FallbackState?): FallbackEvent? {
        state ?: return null
        reporter.reportData(state)
        return FallbackEvent(state)
    }
}
