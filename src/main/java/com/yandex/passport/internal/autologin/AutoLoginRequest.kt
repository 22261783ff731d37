package com.yandex.passport.internal.autologin

import com.yandex.passport.api.AutoLoginMode
import com.yandex.passport.internal.PassportAccount

/** Which accounts the library may sign in with by itself (the link screen and the VPN check name it). */
internal data class AutoLoginRequest(
    val mode: AutoLoginMode,
    val allowedAccounts: List<PassportAccount>,
    val includingSocial: Boolean,
)
