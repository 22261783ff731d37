package com.yandex.passport.internal.ui.social

/** The states without data: not started yet, and waiting for the provider or the server. */
internal enum class SocialAuthState : SocialUiState {
    INITIAL,
    LOADING
}
