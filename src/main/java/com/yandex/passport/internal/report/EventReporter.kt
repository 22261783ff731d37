package com.yandex.passport.internal.report

/** Hands the library's events, with their enabled params, to the analytics sink. */
class EventReporter(private val sink: ReportSink) {

    fun report(event: ReportEventBase, vararg params: ReportParam) = report(event, params.asIterable())

    fun report(event: ReportEventBase, params: Iterable<ReportParam>) {
        sink.report(event.eventName, params.filter { it.isEnabled }.associate { it.name to it.value })
    }
}
