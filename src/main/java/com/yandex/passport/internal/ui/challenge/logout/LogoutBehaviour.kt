package com.yandex.passport.internal.ui.challenge.logout

/** What a logout drops: this app's client token only, or the account's master token too. */
enum class LogoutBehaviour {
    DROP_CLIENT_TOKEN,
    DROP_X_TOKEN,
}
