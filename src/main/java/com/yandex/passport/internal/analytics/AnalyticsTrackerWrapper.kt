package com.yandex.passport.internal.analytics

import io.appmetrica.analytics.IReporterYandex

/** Sends the library's analytics events, with their params, to the analytics reporter. */
class AnalyticsTrackerWrapper(private val reporter: IReporterYandex) {

    fun report(event: AnalyticsEvent, params: Map<String, String>) {
        reporter.reportStatboxEvent(event.name, params)
    }

    fun trackEvent(event: AnalyticsEvent, params: Map<String, String>) = report(event, params)
}
