package com.yandex.passport.internal.autologin

import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * The account that the library signs in with by itself (the link screen and the VPN check call it).
 * Of the allowed accounts, those whose autologin is not disabled (and no social one unless the
 * request includes them), the one that signed in last; a failure when none.
 */
internal class AutoLoginUseCase(private val preferenceStorage: PreferenceStorage) {

    suspend fun execute(request: AutoLoginRequest): Result<PassportAccount> = runFlow(request)

    /** The choice in the steps (its frames `Autologin*Continuation`): the candidates, the last signed in. */
    @JvmName("runFlow")
    suspend fun runFlow(request: AutoLoginRequest): Result<PassportAccount> = when (request.mode) {
        AutoLoginMode.ONE_OR_MORE_ACCOUNT -> stepThree(stepOne(request))
    }

    /** The allowed accounts that may sign in by themselves ([stepTwo]). */
    suspend fun stepOne(request: AutoLoginRequest): List<PassportAccount> =
        request.allowedAccounts.filter { stepTwo(it, request.includingSocial) }

    /** Whether [account] may: a social one only when [includingSocial], and its autologin not disabled. */
    suspend fun stepTwo(account: PassportAccount, includingSocial: Boolean): Boolean =
        (includingSocial || account.info.primaryAliasType != SOCIAL_ALIAS_TYPE) &&
            !preferenceStorage.accountPreferences(account.uid).isAutoLoginDisabled

    /** Of [candidates], the one that signed in last; a failure when none. */
    @JvmName("stepThree")
    suspend fun stepThree(candidates: List<PassportAccount>): Result<PassportAccount> {
        val account = candidates.maxByOrNull { it.authTimestamp }
        return if (account != null) Result.success(account)
        else Result.failure(IllegalStateException("No account for autologin"))
    }

    private companion object {
        const val SOCIAL_ALIAS_TYPE = 6
    }
}
