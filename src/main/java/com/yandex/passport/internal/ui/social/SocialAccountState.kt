package com.yandex.passport.internal.ui.social

import com.yandex.passport.internal.PassportAccount

/** Written (no file holds it): the social sign-in ended with this account. */
internal data class SocialAccountState(val account: PassportAccount) : SocialUiState
