package com.yandex.passport.internal.config

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.BlockVpnEntryDto
import com.yandex.passport.data.network.VpnManualMode
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json

/**
 * The remote config's vpn settings of each environment (`ConfigRefresher` saves them): the app
 * versions whose vpn is blocked and the manual vpn modes, kept as JSON in the environment's config
 * preferences.
 */
internal class VpnConfigRepository(private val prefsProvider: PrefsProvider) {

    fun save(environment: Environment, blockVpnConfig: List<BlockVpnEntryDto>, vpnManualMode: Set<VpnManualMode>) {
        val prefs = prefsProvider.getPreferences(environment) ?: return
        prefs.edit()
            .putString(KEY_BLOCK_VPN, Json.encodeToString(ListSerializer(BlockVpnEntryDto.serializer()), blockVpnConfig))
            .putString(KEY_MANUAL_MODE, Json.encodeToString(SetSerializer(VpnManualMode.serializer()), vpnManualMode))
            .apply()
    }

    private companion object {
        const val KEY_BLOCK_VPN = "block_vpn_config"
        const val KEY_MANUAL_MODE = "vpn_manual_mode"
    }
}
