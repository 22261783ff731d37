package com.yandex.passport.internal.properties

import android.location.Location
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The library's properties that change while it runs: the VPN blocker's ([vpnBlocker]), which the
 * VPN block check reads as they stand at each check. The host's start properties are [properties].
 */
class PropertyUpdater(val properties: PassportProperties2) {

    val vpnBlocker = VpnBlocker()

    /** The host's last update of its properties ([updateProperties]); none yet: null. */
    @Volatile
    var updateableProperties: UpdateableProperties? = null
        private set

    /**
     * The host's new properties (the update method's): kept, and the VPN blocker's extra parameters
     * sent with each check from now on.
     */
    suspend fun updateProperties(properties: UpdateableProperties?): Result<Unit> = runCatching {
        updateableProperties = properties
        val params = properties?.vpnBlockerAdditionalParams.orEmpty()
        vpnBlocker.state.value = vpnBlocker.state.value.copy(cookies = params.mapValues { it.value.toList() })
    }

    /** The VPN blocker's properties as they stand now ([state]); none given: no places and no cookies. */
    class VpnBlocker {
        val state = MutableStateFlow(VpnBlockerProperties(emptyList(), emptyList(), emptyMap()))
    }
}

/** Where the VPN blocker lets the account in or keeps it out, and the cookies it sends with each check. */
data class VpnBlockerProperties(
    val allowedLocations: List<Location>,
    val blockedLocations: List<Location>,
    val cookies: Map<String, Any>,
)
