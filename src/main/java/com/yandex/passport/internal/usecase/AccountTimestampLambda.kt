package com.yandex.passport.internal.usecase

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up an account by uid and returns the account's uid as a Long inside Result. It never
 * suspends.
 */
internal class AccountTimestampLambda(getAccountByUidUseCase: GetAccountByUidUseCase, uid: Uid, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Result<Long> {

    @JvmField val uid: Uid = uid
    @JvmField val useCase: GetAccountByUidUseCase = getAccountByUidUseCase

    fun create(obj: Any?, continuation: Continuation<*>?): AccountTimestampLambda {
        return AccountTimestampLambda(this.useCase, this.uid, continuation)
    }

    override suspend fun invoke(obj: CoroutineScope): Result<Long> {
        // The scope is not used after that.
        return create(obj, null).invokeSuspend(Result.success(Unit))
    }

    fun invokeSuspend(obj: Result<Unit>): Result<Long> {
        // If the lambda was started with a failed result, that failure is rethrown before the
        // lookup.
        obj.getOrThrow()
        val account: PassportAccount? = this.useCase.accountsRetriever.retrieve().findByUidObject(this.uid)
        // A missing account becomes a failed Result carrying AccountNotFoundException. Nothing is
        // thrown in that case.
        return if (account != null) {
            Result.success(account.accountId)
        } else {
            Result.failure(AccountNotFoundException(this.uid))
        }
    }
}
