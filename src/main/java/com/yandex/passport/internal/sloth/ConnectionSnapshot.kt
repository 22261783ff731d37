/*
 * Holds one reading of the active network's state.
 */
package com.yandex.passport.internal.sloth

internal data class ConnectionSnapshot(
    val code: Int,
    val isVpn: Boolean,
    val baseTransport: BaseTransport,
    val networkHandle: Long?
)
