/*
 * A serializable pair of app id and version, with a fixed-format string form.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BlockVpnEntryDto(
    val appId: String,
    val version: Long
) {
    override fun toString(): String {
        return "BlockVpnEntryDTO(appId=$appId, version=$version)"
    }
}
