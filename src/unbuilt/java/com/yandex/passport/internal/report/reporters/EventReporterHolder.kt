package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.ReporterBase

/**
 * Holds an event reporter.
 */
internal class EventReporterHolder(val eventReporter: ReporterBase)
