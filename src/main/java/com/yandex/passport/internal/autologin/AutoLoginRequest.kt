package com.yandex.passport.internal.autologin

import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.internal.PassportAccount

/** Written (in no file; the link screen and the VPN check name it): which accounts the library may sign in with by itself. */
internal data class AutoLoginRequest(
    val mode: AutoLoginMode,
    val allowedAccounts: List<PassportAccount>,
    val includingSocial: Boolean,
)
