/*
 * Reports an AutoLoginMode as one vararg event, with the mode wrapped in ReportExtras as the first
 * param. There are three cases: start, current-exists with a numeric type, and error with its
 * Throwable. Whether reporting is on comes from the mode flag in FeatureFlags.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.CurrentExists
import com.yandex.passport.internal.report.Error
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.Started

internal class ModeReporter(reporter: EventReporter, private val feature: FeatureFlags) : TypedHolder(reporter) {

    override fun isReportingEnabled(): Boolean = feature.isModeReportingEnabled

    /**
     * A null type is sent as the text "null", because toString is called on the nullable Long.
     */
    fun reportModeWithId(mode: AutoLoginMode, type: Long?) {
        reportVarargEvent(CurrentExists, ReportExtras(mode), KeyValueParam(type.toString(), 3))
    }

    fun reportModeError(mode: AutoLoginMode, error: Throwable?) {
        reportVarargEvent(com.yandex.passport.internal.report.Error, ReportExtras(mode), PushExtraParam(error))
    }

    fun reportMode(mode: AutoLoginMode) {
        reportVarargEvent(Started, ReportExtras(mode))
    }

}
