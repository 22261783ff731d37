package com.yandex.passport.internal.network

import com.yandex.passport.data.network.core.RequestCode
import com.yandex.passport.internal.report.BackendRequestReport
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.ResultParam
import com.yandex.passport.internal.report.reporters.SocialFlagReporter

/**
 * The reporter that backend requests are given, for their results: [report] puts a request's
 * code and its result through the library's reporter, the `SocialFlagReporter` the DI hands in.
 */
class BackendReporter internal constructor(private val reporter: SocialFlagReporter) {

    fun <T> report(result: Result<T>, code: RequestCode) {
        reporter.reportVarargEvent(
            BackendRequestReport,
            KeyValueParam("request", code.name),
            ResultParam({ "success" }, result),
        )
    }
}
