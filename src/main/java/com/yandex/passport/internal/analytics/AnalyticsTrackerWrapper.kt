package com.yandex.passport.internal.analytics

import io.appmetrica.analytics.IReporterYandex

/** Sends the library's analytics events, with their params, to the analytics reporter. */
class AnalyticsTrackerWrapper(private val reporter: IReporterYandex) {

    fun report(event: AnalyticsEvent, params: Map<String, String>) {
        reporter.reportStatboxEvent(event.name, params)
    }

    fun trackEvent(event: AnalyticsEvent, params: Map<String, String>) = report(event, params)

    /** An event of one of the sign-in screens (`DispatchTask` 6): sent as [report] (the screen is not sent). */
    fun reportEvent(screen: AnalyticsScreen, event: AnalyticsEvent, params: Map<String, String>) = report(event, params)
}
