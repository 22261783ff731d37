/*
 * Observes SAML SSO events for the fragment, switching on an integer kind. Kind 0 turns a UI state
 * into an intent and starts it for a result with the state's request code. Any other kind handles
 * an auth result. A success loads its URI in the webview, while a failure logs its reason and goes
 * back.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.common.logger.Logger2 as Logger
import com.yandex.passport.internal.ui.base.UiState
import com.yandex.passport.internal.ui.util.EventObserver

internal class SamlSsoResultHandler(private val fragment: SamlSsoFragment,
                                    private val kind: Int) : EventObserver {
    override fun onChanged(argument: Any?) {
        if (kind == 0) {
            val uiState = argument as UiState
            fragment.startActivityForResult(uiState.toIntent(fragment.requireContext()), uiState.requestCode)
        } else {
            val authResult = argument as SamlSsoResult
            // A result that is neither success nor failure matches no branch and is ignored.
            if (authResult is SamlSsoSuccess) {
                fragment.webview.loadUrl(authResult.uri.toString())
            } else if (authResult is SamlSsoFailure) {
                // The isEnabled check skips the log call when logging is off.
                if (Logger.isEnabled()) {
                    Logger.log(LogLevel.ERROR, null, authResult.reason)
                }
                // If the fragment is detached, activity is null and the back press is skipped.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
