package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValueParams
import com.yandex.passport.internal.core.accounts.AccountsSaver

internal class FetchAndSaveModernAccountUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val fetchModernAccountUseCase: GetMegaUserInfoUseCase,
    private val accountsSaver: AccountsSaver
) : UseCase<ModernAccountParams, PassportAccount>(coroutineDispatchers.default) {

    /**
     * A failed fetch is returned unchanged and nothing is saved; an exception thrown while saving
     * is caught by mapCatching and returned as a failure.
     */
    override suspend fun execute(parameters: ModernAccountParams): Result<PassportAccount> =
        fetchModernAccountUseCase(parameters)
            .mapCatching {
                val analyticsFromValueParams = AnalyticsFromValueParams(parameters.analyticsFromValue.value)
                accountsSaver.saveAccount(it, analyticsFromValueParams, true)
            }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("fetchAndSaveAccount")
    suspend fun fetchAndSaveAccount(params: ModernAccountParams): Result<PassportAccount> = execute(params)

    /**
     * A host's master token added (`performer/UidListPerformerContinuation`): as the add-account
     * performer runs it, at the account-login place; the allowed alias types are not checked here.
     */
    suspend fun runOnDispatcher(params: Params): Result<PassportAccount> = runOnDispatcher(
        ModernAccountParams(params.environment, 0L, params.masterToken, null, com.yandex.passport.internal.analytics.AnalyticsFromValue.ACCOUNT_LOGIN)
    )
}
