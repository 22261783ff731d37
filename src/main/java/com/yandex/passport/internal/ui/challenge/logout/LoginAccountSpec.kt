package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.sloth.data.SlothParams

/** Sets the web session's parameters of the logout challenge screen. */
data class LoginAccountSpec(val slothParams: SlothParams?) : ChallengeLogoutState
