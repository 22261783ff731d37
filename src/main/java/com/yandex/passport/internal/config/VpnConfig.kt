package com.yandex.passport.internal.config

import android.content.Context

/**
 * Whether the host turned the VPN challenge screen off, kept in the library's preferences
 * (`CheckVpnStatusMethodPerformer` keeps the host's choice in it).
 */
class VpnConfig(context: Context) {

    private val preferences = context.getSharedPreferences("passport_vpn_config", Context.MODE_PRIVATE)

    var isChallengeActivityDisabled: Boolean
        get() = preferences.getBoolean(KEY_DISABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_DISABLED, value).apply()

    private companion object {
        const val KEY_DISABLED = "vpn_challenge_activity_disabled"
    }
}
