package com.yandex.passport.internal.ui.sloth.authsdk

/**
 * Kind 0 hands the page's result to [viewModel], 1 and 2 its failure and its wish to leave (both end in
 * the screen's error: a guess; R8's merged callback of the web auth-SDK screen;
 * `m4.PassportUtils.showSlothScreen` hands kinds 0-2 to the web screen's `SlothScreen` as its result,
 * external request and UI wish callbacks, named onAuthSuccess, onAuthFail and onBackPressed there).
 */
internal class ViewModelCallback(private val viewModel: AuthSdkViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> viewModel.onSlothResult(p)
            else -> viewModel.onSlothError(p)
        }
    }
}
