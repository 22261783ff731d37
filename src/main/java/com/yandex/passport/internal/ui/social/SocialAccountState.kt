package com.yandex.passport.internal.ui.social

import com.yandex.passport.internal.PassportAccount

/** The social sign-in ended with this account. */
internal data class SocialAccountState(val account: PassportAccount) : SocialUiState
