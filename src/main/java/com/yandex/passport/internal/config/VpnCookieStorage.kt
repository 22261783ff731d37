/*
 * Keeps the VPN cookie as one string under "vpn_cookie" in the production environment's
 * preferences. Reads return null when the provider gives no preferences or nothing is stored.
 */
package com.yandex.passport.internal.config

import com.yandex.passport.common.core.Environment

class VpnCookieStorage(private val commonConfigPrefsProvider: PrefsProvider) {
    fun getVpnCookie(): String? {
        return commonConfigPrefsProvider
            .getPreferences(Environment.PRODUCTION)
            ?.getString("vpn_cookie", null)
    }

    fun setVpnCookie(vpnCookie: List<String>) {
        // An empty list leaves the stored cookie unchanged.
        if (vpnCookie.isEmpty()) {
            return
        }
        commonConfigPrefsProvider
            .getPreferences(Environment.PRODUCTION)
            ?.edit()
            ?.apply {
                // For example, ["a=1", "b=2"] is stored as "a=1; b=2".
                putString("vpn_cookie", vpnCookie.joinToString("; "))
                apply()
            }
    }
}
