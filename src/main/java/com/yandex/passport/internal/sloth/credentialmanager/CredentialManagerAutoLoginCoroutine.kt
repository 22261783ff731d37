/*
 * Passes a non-null password result to isAvailable with AuthAction.AutoLogin and ignores what it
 * returns, then finishes the activity in either case.
 */
package com.yandex.passport.internal.sloth.credentialmanager

private suspend fun credentialManagerAutoLoginCoroutine(
    credentialResult: PasswordResult?,
    activity: SaveCredentialManagerActivity,
    autoLoginUseCase: CredentialManager,
) {
    credentialResult?.let {
        autoLoginUseCase.isAvailable(
            it,
            AuthAction.AutoLogin,
        )
    }
    activity.finish()
}
