package com.yandex.passport.internal.ui.authsdk

/**
 * Kind 0 is the cancel button (the host activity's shared view model ends the screen,
 * [AuthSdkViewModel2.finishEvent]); kind 1 the accept button (the permissions are accepted,
 * [AuthSdkViewModel.onAcceptClicked]). R8 merged the auth SDK screen's button callbacks into one
 * class with a kind: `ViewClickListener` posts kind 1.
 */
internal class ChooserLocale(private val kind: Int) : AuthSdkResultListener {

    override fun onResult(authSdkResult: AuthSdkResult2) {
        val fragment = authSdkResult as AuthSdkFragment
        when (kind) {
            0 -> fragment.commonViewModel.finishEvent.postValue(true)
            1 -> fragment.viewModel.onAcceptClicked()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
