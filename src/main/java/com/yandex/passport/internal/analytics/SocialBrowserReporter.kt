package com.yandex.passport.internal.analytics

/**
 * Reports the browser step's [ReporterEvent]s, with their params, to the library's analytics (the
 * process component hands it to `ui/browser`'s activities).
 */
class SocialBrowserReporter(private val tracker: AnalyticsTrackerWrapper) {

    fun report(event: ReporterEvent, vararg params: Pair<String, String>) {
        tracker.report(AnalyticsEvent(event.eventName), mapOf(*params))
    }
}
