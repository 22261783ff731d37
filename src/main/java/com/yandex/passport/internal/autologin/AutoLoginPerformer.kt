package com.yandex.passport.internal.autologin

import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.AutoLoginMethod
import com.yandex.passport.internal.methods.performer.MethodPerformer
import kotlinx.coroutines.runBlocking
import mapping.toModel

/**
 * The account the host may sign in with silently, chosen by [AutoLoginUseCase] among all the saved
 * accounts (`PerformerSet` names it `autoLoginPerformer`).
 */
internal class AutoLoginPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val autoLoginUseCase: AutoLoginUseCase,
) : MethodPerformer<AutoLoginMethod> {

    override fun perform(method: AutoLoginMethod): Result<PassportAccount> = runBlocking {
        val accounts = accountsRetriever.getAccount().getAllAccounts()
        autoLoginUseCase.execute(AutoLoginRequest(method.mode, accounts, method.includingSocial)).map { it.toModel() }
    }
}
