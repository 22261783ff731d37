/*
 * Sends login, auth and exception events through the base vararg reporting, gated by the
 * eventReporting flag. The last six params of reportLoginEvent match reportAuthEvent's params
 * after the uid in kind, number and order. Keep both lists in step when changing either one.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.AuthEvent
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ExceptionEvent
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.NotificationCreate
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.ReportExtras
import app.dispatch.TypedHolder

internal class AuthEventReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags,
) : TypedHolder(eventReporter) {
    /**
     * Reads feature.eventReporting on each call rather than caching it at construction.
     */
    override fun isReportingEnabled(): Boolean = feature.eventReporting

    /**
     * The uid is required here, unlike in reportAuthEvent. value4 to value9 map to the same param
     * kinds and numbers as reportAuthEvent's value to value6.
     */
    fun reportLoginEvent(
        uid: Uid, value: String?, value2: String?, value3: String?, value4: String?,
        value5: String?, value6: String?, value7: String?, value8: String?, value9: String?
    ) {
        // Params follow the argument order; among them only the ReportExtras for value5 gets a
        // third argument, false.
        reportVarargEvent(
            NotificationCreate,
            PushExtraParam(uid),
            IntParam(value, 13),
            IntParam(value2, 14),
            PushFactoryParam(value3, 3),
            ReportExtras(value4, 22),
            ReportExtras(value5, 1, false),
            IntParam(value6, 8),
            IntParam(value7, 11),
            PushExtraParam(value8, 14),
            IntParam(value9, 13)
        )
    }

    fun reportAuthEvent(
        uid: Uid?, value: String?, value2: String?, value3: String?,
        value4: String?, value5: String?, value6: String?
    ) {
        // uid may be null and is passed to PushExtraParam as given.
        reportVarargEvent(
            AuthEvent,
            PushExtraParam(uid),
            ReportExtras(value, 22),
            ReportExtras(value2, 1, false),
            IntParam(value3, 8),
            IntParam(value4, 11),
            PushExtraParam(value5, 14),
            IntParam(value6, 13)
        )
    }

    /**
     * Either argument may be null; both go into their params unchanged.
     */
    fun reportExceptionEvent(value: String?, exception: Throwable?) {
        reportVarargEvent(ExceptionEvent, PushExtraParam(value, 17, false), PushExtraParam(exception))
    }
}
