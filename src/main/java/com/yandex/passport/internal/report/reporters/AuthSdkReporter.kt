package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.ReportEventBase

/**
 * The auth-SDK screen's reporter, over the library's [EventReporter] as its other reporters are
 * (`authsdk/AuthSdkComponent` hands it on). It reports an account that a sign-in added
 * (`GetMegaUserInfoUseCase`).
 */
class AuthSdkReporter(reporter: EventReporter) : TypedHolder(reporter) {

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
