package com.yandex.passport.internal.usecase.vpn

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.yandex.passport.internal.config.VpnConfig

/**
 * Whether the device's active network goes through a VPN (the VPN methods' performers run it). With
 * the host's VPN challenge turned off ([VpnConfig]) only a forced check looks; otherwise the answer
 * is no.
 */
class CheckVpnStatusUseCase(private val context: Context, private val vpnConfig: VpnConfig) {

    suspend operator fun invoke(force: Boolean): Boolean {
        if (vpnConfig.isChallengeActivityDisabled && !force) return false
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
