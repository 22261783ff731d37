package com.yandex.passport.internal.autologin

import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * Written (in no file; the link screen and the VPN check call it): the account that the library
 * signs in with by itself. Of the allowed accounts, those whose autologin is not disabled (and no
 * social one unless the request includes them), the one that signed in last; a failure when none.
 */
internal class AutoLoginUseCase(private val preferenceStorage: PreferenceStorage) {

    suspend fun execute(request: AutoLoginRequest): Result<PassportAccount> {
        val candidates = request.allowedAccounts.filter { account ->
            (request.includingSocial || account.info.primaryAliasType != SOCIAL_ALIAS_TYPE) &&
                !preferenceStorage.accountPreferences(account.uid).isAutoLoginDisabled
        }
        val account = when (request.mode) {
            AutoLoginMode.ONE_OR_MORE_ACCOUNT -> candidates.maxByOrNull { it.authTimestamp }
        }
        return if (account != null) Result.success(account)
        else Result.failure(IllegalStateException("No account for autologin"))
    }

    private companion object {
        const val SOCIAL_ALIAS_TYPE = 6
    }
}
