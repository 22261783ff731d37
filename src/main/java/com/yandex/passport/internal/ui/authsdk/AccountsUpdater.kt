package com.yandex.passport.internal.ui.authsdk

/**
 * Kind 1 hands [result] to the host activity's shared view model ([AuthSdkViewModel2.resultEvent]),
 * which ends the screen with it (R8 merged the auth SDK screen's result callbacks into one class
 * with a kind: `TokenSuccessResult` posts kind 1).
 */
internal class AccountsUpdater(private val result: AuthSdkResult, private val kind: Int) : AuthSdkResultListener {

    override fun onResult(authSdkResult: AuthSdkResult2) {
        when (kind) {
            1 -> (authSdkResult as AuthSdkFragment).commonViewModel.resultEvent.postValue(result)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
