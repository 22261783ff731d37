/*
 * Casts the incoming call to the cookie method and turns its uid into a core uid. It reports a
 * start event and then blocks the calling thread on the cookie-loading coroutine. If that fails,
 * it reports a failure event with the same uid value and the error, then throws the mapped
 * exception.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.internal.database.auth_cookie.CookieDependencies
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetInvalidCookiesAndDeleteAuthCookieMethod
import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.RemovingStartedReport
import com.yandex.passport.internal.report.ReportFailedEvent
import com.yandex.passport.internal.report.reporters.OAuthReporter
import kotlinx.coroutines.runBlocking
import app.util2.Helpers

internal class AuthCookieMethodPerformer(
    val authCookieDaoWrapper: CookieDependencies,
    val exceptionMapper: a_2,
    val reporter: OAuthReporter
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Result<Any?> {
        // The cast throws ClassCastException if any other BaseMethod subtype is passed in.
        val method = method as GetInvalidCookiesAndDeleteAuthCookieMethod
        val uid = Helpers.uidToCore(method.environmentUid.uid)
        val value = uid.value

        reporter.reportVarargEvent(RemovingStartedReport, KeyValueParam(value))
        // Throwing inside recoverCatching turns the failed Result into one that holds the mapped
        // exception. A successful result passes through untouched.
        return runBlocking(block = LoadAuthCookiesCoroutine(this, uid)).recoverCatching { e ->
            reporter.reportVarargEvent(ReportFailedEvent.instance, KeyValueParam(value), ErrorDetails(e))
            throw exceptionMapper.map(e)
        }
    }

}
