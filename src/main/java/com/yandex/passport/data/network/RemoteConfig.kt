/*
 * Models a serializable remote configuration in which every field has a default. An empty object
 * therefore decodes to empty lists, an empty set and nulls.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
internal data class RemoteConfig(
    val backends: List<Backend> = emptyList(),
    val accountManagerConfig: List<AccountManagerConfig> = emptyList(),
    val whiteListRegex: String? = null,
    val defaultLocations: List<DefaultLocation> = emptyList(),
    val urlTemplatesConfig: UrlTemplatesConfig? = null,
    val ebsConfig: EbsConfig? = null,
    val blockVpnConfig: List<BlockVpnEntryDto> = emptyList(),
    val vpnManualMode: Set<VpnManualMode> = emptySet(),
) {
    /**
     * Prints under the label Result and lists all eight fields in declaration order.
     */
    override fun toString(): String =
        "Result(backends=$backends, accountManagerConfig=$accountManagerConfig, whiteListRegex=$whiteListRegex, " +
            "defaultLocations=$defaultLocations, urlTemplatesConfig=$urlTemplatesConfig, ebsConfig=$ebsConfig, " +
            "blockVpnConfig=$blockVpnConfig, vpnManualMode=$vpnManualMode)"
}
