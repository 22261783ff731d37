/*
 * Turns a mailish social task id into a saved account on the IO dispatcher. It loads master client
 * credentials and environment data for the given environment and exchanges the task id for a
 * master token. On success it hands that token and the social code to
 * FetchAndSaveModernAccountUseCase and returns that call's Result unchanged. A failed token
 * request returns its error and stops there.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.token.MailishSocialMasterTokenParams
import com.yandex.passport.data.network.token.MailishSocialMasterTokenRequest
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.ModernAccountParams

internal class FetchAndSaveAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val fetchAndSaveModernAccountUseCase: FetchAndSaveModernAccountUseCase,
    val getMasterTokenByMailishSocialTaskIdRequest: MailishSocialMasterTokenRequest,
    val masterCredentialsProvider: MasterCredentialsProvider,
    val environmentDataMapper: EnvironmentDataMapper
) : UseCase<SocialCodeParams, Any?>((coroutineDispatchers as CoroutineDispatchersImpl).io) {

    override suspend fun execute(parameters: SocialCodeParams): Result<Any?> {
        return fetchAndSaveAccountByToken(parameters)
    }

    @JvmName("fetchAndSaveAccountByToken")
    suspend fun fetchAndSaveAccountByToken(params: SocialCodeParams): Result<Any?> {
        // Credentials and environment data are both keyed by params.environment, so the token is
        // requested from the same environment the account is later saved in.
        val masterClientCredentials = masterCredentialsProvider.getCredentials(params.environment)
        val environmentData = environmentDataMapper.map(params.environment)
        val requestParams =
            MailishSocialMasterTokenParams(
                environmentData,
                params.socialTaskId,
                masterClientCredentials.clientId,
                masterClientCredentials.clientSecret
            )
        val result = getMasterTokenByMailishSocialTaskIdRequest.runOnDispatcher(requestParams)
        // A failed token request ends here with the same throwable, and the account use case is
        // never called.
        result.exceptionOrNull()?.let { throwable ->
            return Result.failure(throwable)
        }
        // Reached only on success, so getOrThrow cannot throw here; the value is expected to be a
        // MasterToken.
        val masterToken = result.getOrThrow() as MasterToken
        // The account is tagged with AnalyticsFromValue.MAILISH_SOCIAL and gets the social code
        // from the parameters.
        return fetchAndSaveModernAccountUseCase.runOnDispatcher(
            ModernAccountParams(
                params.environment,
                0L,
                masterToken,
                params.socialCode,
                AnalyticsFromValue.MAILISH_SOCIAL
            )
        )
    }
}
