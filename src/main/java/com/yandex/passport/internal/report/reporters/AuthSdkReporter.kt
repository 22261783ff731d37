package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.ReportEventBase

/** Reports an account that a sign-in added (`GetMegaUserInfoUseCase`). */
internal class AuthSdkReporter(reporter: EventReporter) : TypedHolder(reporter) {

    fun reportAccountAdded(account: Long, mode: String?, origin: String?, analyticsFrom: AnalyticsFromValue, locationId: Long) {
        reportVarargEvent(
            AccountAdded,
            KeyValueParam(account),
            KeyValueParam("mode", mode),
            KeyValueParam("origin", origin),
            KeyValueParam("from", analyticsFrom.value),
            KeyValueParam("location_id", locationId.toString()),
        )
    }

    private object AccountAdded : ReportEventBase(null, "auth.account_added")
}
