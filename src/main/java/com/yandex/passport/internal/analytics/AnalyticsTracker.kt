package com.yandex.passport.internal.analytics

import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2

/**
 * Written (in no file; the sign-in steps' view models take it as their `statefulReporter`): the
 * sign-in flow's own analytics (an analytics service: here its events go to the library's log).
 */
class AnalyticsTracker {

    fun report(event: AnalyticsEvent) {
        Logger2.log(LogLevel2.DEBUG, null, "domik: ${event.name}")
    }

    /** An event of one of the flow's screens, with its params. */
    fun reportEvent(screen: AnalyticsScreen, event: AnalyticsEvent, params: Map<String, String>) {
        Logger2.log(LogLevel2.DEBUG, null, "domik: ${screen.name} ${event.name} $params")
    }

    /** The screen the flow shows now (none before its first step). */
    var currentScreen: AnalyticsScreen? = null

    /** [reportEvent], under the name the phonish sign-in's success calls; a flow with no screen yet reports none. */
    fun report(screen: AnalyticsScreen?, event: AnalyticsEvent, params: Map<String, String>) {
        Logger2.log(LogLevel2.DEBUG, null, "domik: ${screen?.name} ${event.name} $params")
    }

    /** A sign-in that succeeded, by its kind. */
    fun reportSuccess(event: DomikSuccessEvent) {
        Logger2.log(LogLevel2.DEBUG, null, "domik: success ${event.name}")
    }
}
