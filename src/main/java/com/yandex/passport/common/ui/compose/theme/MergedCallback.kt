package com.yandex.passport.common.ui.compose.theme

import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.ui.domik.DomikBaseTrack
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.call.CallSmsCodeViewModel

/**
 * Written (no file holds it): R8's merged two-argument callback, picked by [kind]. The first commit
 * makes kind 5, the call-code step's phone sign-in (`LoginErrorInteraction`'s continuation, given
 * the track and its result): the step reports the success and the flow's router takes the result.
 */
internal class MergedCallback(private val target: Any, private val kind: Int, private val arg: Any) : (Any?, Any?) -> Any? {
    override fun invoke(track: Any?, result: Any?): Any? = when (kind) {
        5 -> {
            (target as CallSmsCodeViewModel).statefulReporter.report(AnalyticsEvent.AUTH_SUCCESS)
            (arg as DomikRouter).onAuthorized(track as DomikBaseTrack, result as DomikResult)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
