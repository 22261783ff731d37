/*
 * Exchanges a stored account's master token for a code, returned as a Result. The performer finds
 * the account by UID, runs the suspending code request synchronously, and flags the account's
 * token when the request fails with a BaseException. It then turns a successful response into an
 * AuthCode and passes request failures through errorMapper.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.exception.BaseException
import com.yandex.passport.data.network.GetCodeByMasterTokenRequest
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.entities.Code as AuthCode
import com.yandex.passport.internal.methods.GetCodeByUidMethod
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.TokenAction
import kotlinx.coroutines.runBlocking as runBlockingResult
import conversion.toApiEnvironment
import conversion.uidToCore

/**
 * Get the code that can be used to receive token.
 *
 * Flow of the method
 * 1. Get account by UID
 * 2. Fail with [com.yandex.passport.api.exception.AccountNotFoundException] if not found
 * 3. Use [GetCodeByMasterTokenRequest] to obtain code for the account
 * 4. Let [AccountsUpdater] handle a failure caused by [com.yandex.passport.common.exception.BaseException]
 * 5. Map any received failure through the error mapper
 */
internal class GetCodeByUidPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val accountsUpdater: AccountsUpdater,
    private val getCodeByMasterTokenRequest: GetCodeByMasterTokenRequest,
    private val properties: PassportProperties2,
    private val environmentDataMapper: EnvironmentDataMapper,
    private val errorMapper: a_2,
) : MethodPerformer<GetCodeByUidMethod> {

    override fun perform(method: GetCodeByUidMethod): Result<AuthCode> {
        val originUid = method.uidArgument.argValue.uidToCore()
        val credentials = method.credentialsArgument.argValue
        // A missing account returns at once with AccountNotFoundException, so that failure never
        // reaches markTokenError or errorMapper.
        val account = accountsRetriever.getAccount().getAccountByUid(originUid)
            ?: return Result.failure(AccountNotFoundException(originUid))
        // The UID's environment is used both for the request and for the environment reported in
        // the returned code.
        val originEnvironment = originUid.environment
        // runBlocking holds the calling thread until the request completes, so perform blocks its
        // caller.
        val status = runBlockingResult {
            getCodeByMasterTokenRequest.execute(
                GetCodeByMasterTokenRequest.Params(
                    environment = originEnvironment,
                    masterToken = account.masterToken,
                    credentials = credentials,
                )
            )
        }
            .also {
                // The check sees the raw failure before any mapping, and failures of other types
                // leave the account untouched.
                if (it.exceptionOrNull() is BaseException) {
                    accountsUpdater.markTokenError(account, TokenAction.GET_CODE_BY_UID_PERFORMER)
                }
            }
        // recoverCatching catches the mapped error thrown inside it, so perform returns a failed
        // Result rather than throwing.
        return status
            .map {
                // Only expiresIn and code come from the response.
                AuthCode(
                    expiresIn = it.expiresIn,
                    code = it.code,
                    environment = originEnvironment.toApiEnvironment()
                )
            }
            .recoverCatching { aggregatedException ->
                throw errorMapper.map(aggregatedException)
            }
    }
}
