/*
 * On every Authorizing state from the authenticator, saves the intent and then finishes
 * authorization on the login view model; all other states are ignored.
 */
package com.yandex.passport.internal.ui.social

import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticatorViewModel

internal class SocialLoginCollector(private val viewModel: SocialLoginViewModel) {
    suspend operator fun invoke() {
        (viewModel.authenticatorViewModel.value as SocialAuthenticatorViewModel).stateFlow
            .collect { state ->
                if (state is Authorizing) {
                    // saveIntent always runs before finishAuthorizationWithPosition, and a
                    // repeated Authorizing emission repeats both calls.
                    viewModel.saveIntent()
                    viewModel.finishAuthorizationWithPosition()
                }
            }
    }
}
