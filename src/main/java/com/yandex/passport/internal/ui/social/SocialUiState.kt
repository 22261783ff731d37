package com.yandex.passport.internal.ui.social

/**
 * The state of a social sign-in that its authenticator's view model publishes
 * (`SocialAuthenticatorViewModel.stateFlow`) and its screens collect.
 */
internal interface SocialUiState
