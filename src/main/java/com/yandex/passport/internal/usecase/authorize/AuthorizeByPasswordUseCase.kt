/*
 * Signs a user in with login and password, then saves the returned account. `execute` looks up the
 * client credentials for the request's environment and reports a start event keyed by the track
 * id. It then sends a `ByPasswordRequestData` through the injected request and turns the returned
 * data into an `AccountBundle`. Finally it hands that bundle to `SaveAccountUseCase`, whose
 * account becomes the successful result. A failed network call comes back as a failed `Result`,
 * while missing credentials throw instead.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.models.AuthorizationResultData
import com.yandex.passport.data.network.ApiRequest2
import com.yandex.passport.data.network.ByPasswordRequestData
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.mappers.AuthorizationResultDataMapper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.network.response.AccountBundle
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.ByPasswordStartedReport
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter
import com.yandex.passport.internal.usecase.AuthResultParams
import com.yandex.passport.internal.usecase.SaveAccountUseCase

/**
 * The constructor casts `coroutineDispatchers` to `CoroutineDispatchersImpl` to pass its `io`
 * dispatcher to the base class, so any other implementation fails here with a
 * `ClassCastException`.
 */
internal class AuthorizeByPasswordUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val processAuthorizationResultUseCase: SaveAccountUseCase,
    private val authorizeByPasswordRequest: ApiRequest2<ByPasswordRequestData, AuthorizationResultData>,
    private val authorizationReporter: ExternalAnalyticsReporter,
    private val properties: PassportProperties2,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val authorizationResultDataMapper: AuthorizationResultDataMapper
) : UseCase<AuthorizeRequest, PassportAccount>((coroutineDispatchers as CoroutineDispatchersImpl).io) {

    /** [execute] under its plain JVM name, as the frame `CompleteContinuation` re-enters it (the override's name is mangled). */
    @JvmName("execute")
    suspend fun executeResult(request: AuthorizeRequest): Result<PassportAccount> = execute(request)

    /**
     * Steps run strictly in order: credentials, report, request, mapping, save; each later step
     * needs the value the one before it produced.
     */
    override suspend fun execute(request: AuthorizeRequest): Result<PassportAccount> {
        val environment = request.environment

        // With no credentials for this environment the method throws `ApiFailureException` rather
        // than returning `Result.failure`, so callers must handle both paths.
        val credentials = properties.credentialsFor(environment)
            ?: throw ApiFailureException(environment.toImplEnvironment())

        // The start event is sent before the request, so it is recorded even when the sign-in
        // later fails.
        authorizationReporter.reportVarargEvent(
            ByPasswordStartedReport,
            PushExtraParam(
                request.trackId,
                14
            )
        )

        val result = authorizeByPasswordRequest.run(
            ByPasswordRequestData(
                environment = environmentDataMapper.toDataEnvironment(environment),
                trackId = request.trackId,
                login = request.login,
                password = request.password,
                clientId = credentials.clientId,
                fromValue = request.analyticsHelper.fromValue
            )
        )

        // The non-local return passes the request's own throwable on unchanged, which also
        // guarantees the `getOrThrow` below only sees a success.
        result.onFailure {
            return Result.failure<PassportAccount>(it)
        }

        val authorizationResultData = result.getOrThrow()

        val accountBundle = AccountBundle(
            authorizationResultData.masterToken,
            authorizationResultDataMapper.userInfoMapper.map(authorizationResultData.userInfo),
            authorizationResultData.clientToken?.let { (value, decryptedClientId) ->
                ClientToken(value, decryptedClientId)
            }
        )

        // The save call is not wrapped, so anything it throws escapes `execute` instead of
        // becoming a failed `Result`.
        val passportAccount = processAuthorizationResultUseCase.run(
            AuthResultParams(
                environment = environment,
                result = accountBundle,
                analyticsFromValue = request.analyticsHelper
            )
        )

        return Result.success(passportAccount)
    }
}
