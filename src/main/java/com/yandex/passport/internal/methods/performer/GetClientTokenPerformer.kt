/*
 * Fetches a client token for an account: perform converts the requested uid with
 * Helpers.uidToCore, reads the method's client credentials, looks up the account in the
 * synchronized account provider and runs GetClientTokenUseCase with both. The whole call is
 * wrapped in runCatching, so the caller receives a Result rather than an exception.
 */
package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper as a_2
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ClientTokenException
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.PassportAccount as Account
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetTokenMethod
import com.yandex.passport.internal.usecase.AccountParams
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import kotlinx.coroutines.runBlocking
import app.util2.Helpers

internal class GetClientTokenPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
    val getClientTokenUseCase: GetClientTokenUseCase,
    private val exceptionFactory: a_2
) : MethodPerformer<BaseMethod> {
    override fun perform(method: BaseMethod): Any {
        method as GetTokenMethod
        // A use case failure is mapped by exceptionFactory with ClientTokenException as the
        // fallback, rethrown by getOrThrow and caught here again. Exceptions thrown before or
        // inside runBlocking, such as AccountNotFoundException for an unknown uid, reach this
        // runCatching directly and skip that mapping.
        return runCatching {
            val uid = Helpers.uidToCore(method.masterTokenRequest.value)
            val clientCredentials = method::clientCredentials.get()
            runBlocking {
                if (Logger2.delegate.isEnabled()) {
                    Logger2.log(LogLevel2.DEBUG, null, "getToken: uid=$uid")
                }
                val account: Account = accountsRetriever.account.getAccountByUid(uid) ?: throw AccountNotFoundException(uid)
                getClientTokenUseCase.runOnDispatcher(
                    AccountParams(
                        account,
                        clientCredentials
                    )
                )
            }.recoverCatching { throwable ->
                throw exceptionFactory.map(throwable, otherError = ClientTokenException())
            }.getOrThrow()
        }
    }
}
