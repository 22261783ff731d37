package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.properties.UpdateableProperties
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.OnUpdateError

/**
 * Written (no file holds it; `UpdatedPropertiesReportPerformer` reads it): the library's reports
 * that no single flow owns. A failed update of the host's properties is reported with the error and
 * the properties it was given.
 */
internal class ReporterCoordinator(private val eventReporter: EventReporter) {

    fun reportUpdatePropertiesError(error: Throwable, properties: UpdateableProperties?) {
        eventReporter.report(OnUpdateError.instance, ErrorParam(error), KeyValueParam("properties", properties.toString()))
    }
}
