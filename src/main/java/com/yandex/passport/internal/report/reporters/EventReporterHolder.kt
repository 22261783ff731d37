package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder as ReporterBase

/**
 * Holds an event reporter.
 */
internal class EventReporterHolder(val eventReporter: ReporterBase)
