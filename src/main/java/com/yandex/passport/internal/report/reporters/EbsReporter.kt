package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.EventReporter

/** The biometric (EBS) flow's reporter (its flow's dependencies hold it, no report of it is called yet). */
internal class EbsReporter(reporter: EventReporter) : TypedHolder(reporter)
