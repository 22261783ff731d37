/*
 * Watches the authenticator's state flow and reports an authorization-accepted event whenever the
 * state is EmailNeeded, Authorizing or EmailSentConfirmed; every other state is ignored.
 */
package com.yandex.passport.internal.ui.social

import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticatorViewModel

internal class SocialAuthCollector(private val viewModel: SocialAuthViewModel) {
    /**
     * The cast throws if authenticatorViewModel's value is null or another type; each matching
     * emission reports again, so two Authorizing states in a row give two reports.
     */
    suspend operator fun invoke() {
        (viewModel.authenticatorViewModel.value as SocialAuthenticatorViewModel).stateFlow
            .collect { state ->
                when (state) {
                    is EmailNeeded,
                    is Authorizing,
                    is EmailSentConfirmed,
                    -> viewModel.emailReporter.report(
                        SocialAuthDmaEventFactory.authorizationAccepted()
                    )

                    else -> {}
                }
            }
    }
}
