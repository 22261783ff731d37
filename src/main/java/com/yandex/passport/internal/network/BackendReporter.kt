package com.yandex.passport.internal.network

import app.dispatch.TypedHolder
import com.yandex.passport.data.network.core.RequestCode
import com.yandex.passport.internal.report.BackendRequestReport
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.ResultParam

/**
 * The reporter that backend requests are given, for their results: [report] puts a request's
 * code and its result through the library's reporter (the DI hands in a `SocialFlagReporter`).
 */
class BackendReporter @JvmOverloads constructor(private val reporter: TypedHolder? = null) {

    fun <T> report(result: Result<T>, code: RequestCode) {
        reporter?.reportVarargEvent(
            BackendRequestReport,
            KeyValueParam("request", code.name),
            ResultParam({ "success" }, result),
        )
    }
}
