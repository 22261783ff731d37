/*
 * Fetches auth cookies for a stored account and a host on the default dispatcher, reporting the
 * start and then the success or failure to OAuthReporter. Both getCookie and execute lead to
 * fetchCookieByToken. It finds the account by uid, refuses lite and child accounts, sends the
 * account's master token together with the host, and wraps the response cookies in an AuthCookie.
 * Each report carries the uid value and the host, and the failure report also carries the error.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ClientTokenException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.CookieByTokenRequest
import com.yandex.passport.data.network.HostParams
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.entities.AuthCookie
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.UpdateFailedReport
import com.yandex.passport.internal.report.UpdateStartedReport
import com.yandex.passport.internal.report.UpdateSuccessReport
import com.yandex.passport.internal.report.reporters.OAuthReporter
import com.yandex.passport.internal.sloth.AuthCookieProvider
import com.yandex.passport.common.core.Uid
import kotlin.checkNotNull as h

internal class GetCookieByTokenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val getCookieByTokenRequest: CookieByTokenRequest,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val reporter: OAuthReporter,
) : UseCase<UidHostParams, AuthCookie>(coroutineDispatchers.default), AuthCookieProvider {
    override suspend fun execute(parameters: UidHostParams): Result<AuthCookie> {
        return fetchCookieByToken(parameters)
    }

    /**
     * Wraps the uid and host in UidHostParams for runOnDispatcher of the UseCase base.
     */
    override suspend fun getCookie(uid: Uid, host: String): Result<AuthCookie> {
        return runOnDispatcher(UidHostParams(uid, host))
    }

    /** [getCookie] under its plain JVM name, as the frame `ResultWrapperContinuation` re-enters it (the override's name is mangled). */
    @JvmName("getCookie")
    suspend fun getCookieResult(uid: Uid, host: String): Result<AuthCookie> = getCookie(uid, host)

    @JvmName("fetchCookieByToken")
    suspend fun fetchCookieByToken(p: UidHostParams): Result<AuthCookie> {
        val uid = p.uid
        val host = p.host
        // The start report is sent before the lookup, so a call first reports a start and then
        // either a success or a failure.
        reporter.reportVarargEvent(
            UpdateStartedReport,
            KeyValueParam(uid.value), PushFactoryParam(host)
        )

        try {
            val account = accountsRetriever.getAccount().findByUidObject(uid)
                ?: throw AccountNotFoundException(uid)
            // Lite and child accounts are refused with ClientTokenException, which the catch below
            // reports as a failure like any other error.
            if (account.isLite || account.isChild) {
                throw ClientTokenException()
            }

            // The environment comes from the uid that was passed in, while the uid value and
            // master token come from the stored account.
            val hostParams = HostParams(
                environmentDataMapper.map(uid.environment),
                account.uid.value,
                account.masterToken.checkedToString,
                host
            )
            val response = getCookieByTokenRequest.runOnDispatcher(hostParams).getOrThrow()

            reporter.reportVarargEvent(
                UpdateSuccessReport,
                KeyValueParam(uid.value), PushFactoryParam(host)
            )
            return Result.success(
                h(AuthCookie(uid, response.cookies, host))
            )
        } catch (e: Exception) {
            // Every exception from the lookup, the checks or the request is reported here and then
            // rethrown, so failures reach the caller as exceptions and not as a failed Result.
            reporter.reportVarargEvent(
                UpdateFailedReport,
                KeyValueParam(uid.value), PushFactoryParam(host), ErrorDetails(e)
            )
            throw e
        }
    }
}
