package com.yandex.passport.internal.analytics

/**
 * Written (in no file; the process component hands it to `ui/browser`'s activities): reports the
 * browser step's [ReporterEvent]s, with their params, to the library's analytics.
 */
class SocialBrowserReporter(private val tracker: AnalyticsTrackerWrapper) {

    fun report(event: ReporterEvent, vararg params: Pair<String, String>) {
        tracker.report(AnalyticsEvent(event.eventName), mapOf(*params))
    }
}
